/*
 * Drives a search screen with two inputs: a search-term box fed by autocomplete suggestions, and a
 * location box fed by typed-location results, recent places and a device "near me" fix. start()
 * prepares the view, restores any term or category already held in the view's search filters, and
 * fills in the location text. stop() disposes every use case and closes the location dialog.
 * Tapping a suggestion, or calling submitSearch with non-empty search text, ends in finishSearch.
 * submitSearch is also called after a location is picked or a near-me fix arrives. finishSearch
 * writes terms and category into the view's filters, may store a saved search, closes the screen
 * and sends tracking that reads state kept on the autocomplete use case.
 */
package olx.com.delorean.view.search;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import olx.com.delorean.domain.entity.autocomplete.LocationQuery;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.entity.search.SuggestionType;
import olx.com.delorean.domain.interactor.AutocompleteLocationSuggestionUseCase;
import olx.com.delorean.domain.interactor.AutocompleteSuggestionUseCase;
import olx.com.delorean.domain.interactor.DeleteSuggestionUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.PlacePathByIdUseCase;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.SaveSavedSearchUseCase;
import olx.com.delorean.domain.interactor.SaveSuggestionUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.Pair;
import olx.com.delorean.listeners.LocationSuggestionListener;
import olx.com.delorean.listeners.SuggestionListener;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.Logger2;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView2> {
    /**
     * Holds state as well as running requests: the observer stores the latest suggestions on it
     * via setSuggestions. The tracking methods read back visible suggestions, user input and the
     * backend and frontend versions from it.
     */
    private final AutocompleteSuggestionUseCase autocompleteSuggestionUseCase;
    private final DeleteSuggestionUseCase deleteSuggestionUseCase;
    private final SaveSavedSearchUseCase saveSavedSearchUseCase;
    private final SaveSuggestionUseCase saveSuggestionUseCase;
    private final AutocompleteLocationSuggestionUseCase locationSuggestionUseCase;
    private final ABTestService abTestService;
    private final TrackingService trackingService;
    private final CategorizationRepository categorizationRepository;
    private final PlacePathUseCase placePathUseCase;
    private final PlacePathByIdUseCase placePathByIdUseCase;
    private final TrackingContextRepository trackingContextRepository;
    private final CountryRepository countryRepository;
    private final GetUserLocationUseCase userLocationUseCase;

    /**
     * The tracking-context argument is taken as the concrete TrackingContextImpl but kept only
     * through the TrackingContextRepository interface.
     */
    public SearchPresenter(AutocompleteSuggestionUseCase autocompleteSuggestionUseCase,
                           DeleteSuggestionUseCase deleteSuggestionUseCase,
                           SaveSavedSearchUseCase saveSavedSearchUseCase,
                           SaveSuggestionUseCase saveSuggestionUseCase,
                           AutocompleteLocationSuggestionUseCase locationSuggestionUseCase,
                           ABTestService abTestService,
                           TrackingService trackingService,
                           CategorizationRepository categorizationRepository,
                           PlacePathUseCase placePathUseCase,
                           PlacePathByIdUseCase placePathByIdUseCase,
                           TrackingContextImpl trackingContextRepository,
                           CountryRepository countryRepository, GetUserLocationUseCase userLocationUseCase) {

        this.locationSuggestionUseCase = locationSuggestionUseCase;
        this.placePathUseCase = placePathUseCase;
        this.autocompleteSuggestionUseCase = autocompleteSuggestionUseCase;
        this.deleteSuggestionUseCase = deleteSuggestionUseCase;
        this.saveSavedSearchUseCase = saveSavedSearchUseCase;
        this.saveSuggestionUseCase = saveSuggestionUseCase;
        this.abTestService = abTestService;
        this.categorizationRepository = categorizationRepository;
        this.trackingService = trackingService;
        this.placePathByIdUseCase = placePathByIdUseCase;
        this.trackingContextRepository = trackingContextRepository;
        this.countryRepository = countryRepository;
        this.userLocationUseCase = userLocationUseCase;
    }

    @Override
    public void start() {
        view.setupInputs();
        view.setupLocationList();
        view.setupSuggestionList();
        // Runs after the view's inputs and lists are set up, because it writes the search text and
        // starts an autocomplete request whose results go to the suggestion list.
        restoreSearchState();
        loadInitialLocation();
    }

    @Override
    public void stop() {
        // After dispose, the location, autocomplete and near-me observers in this class check
        // isDisposed or stop listening, so late results no longer reach the view.
        locationSuggestionUseCase.dispose();
        placePathUseCase.dispose();
        autocompleteSuggestionUseCase.dispose();
        deleteSuggestionUseCase.dispose();
        saveSavedSearchUseCase.dispose();
        saveSuggestionUseCase.dispose();
        placePathByIdUseCase.dispose();
        userLocationUseCase.dispose();
        // The view may already be detached when stop runs, so the dialog is closed only while
        // attached. super.stop() comes last so the view is still reachable here.
        if (isAttachedToView()) view.dismissLocationDialog();
        super.stop();
    }

    /**
     * The latitude and longitude are captured for applyLocationExtras. searchLocations passes null
     * for both, so typed-location results keep whatever coordinates they arrived with.
     */
    private UseCaseObserver<List<LocationSuggestion>> createLocationObserver(String searchTerm, Double latitude, Double longitude) {
        return new UseCaseObserver<List<LocationSuggestion>>() {
            @Override
            public void onNext(List<LocationSuggestion> items) {
                handleLocations(items);
            }

            public void handleLocations(List<LocationSuggestion> items) {
                // Drops results that arrive after stop() has disposed the use case.
                if (locationSuggestionUseCase.isDisposed()) {
                    return;
                }

                // Suggestions are changed and shown only while the view is added, so results for a
                // view that is not added are thrown away.
                if (getView().isViewAdded()) {
                    applyLocationExtras(items, searchTerm, latitude, longitude);
                    view.showLocationSuggestions(items);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors are only logged; the location list keeps whatever it showed before.
                Logger2.logError(SearchPresenter.class.getName(), error.getMessage());
            }
        };
    }

    /**
     * Used by loadInitialLocation to look up the user's saved location id. It fills the location
     * box from the first result, but only when the box is still empty, for example when
     * getLocationName2 returned null.
     */
    private UseCaseObserver<List<LocationSuggestion>> createFirstSuggestionObserver() {
        return new UseCaseObserver<List<LocationSuggestion>>() {
            @Override
            public void onNext(List<LocationSuggestion> items) {
                handleFirstSuggestion(items);
            }

            public void handleFirstSuggestion(List<LocationSuggestion> items) {
                if (locationSuggestionUseCase.isDisposed()) {
                    return;
                }

                if (getView().isViewAdded() && items != null && !items.isEmpty()) {
                    if (TextUtils.isEmpty(getView().getLocationText())) {
                        LocationSuggestion suggestion = items.get(0);
                        getView().setLocationText(suggestion.getTitle());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                Logger2.logError(SearchPresenter.class.getName(), error.getMessage());
            }
        };
    }

    private UseCaseObserver<Pair<LocationQuery, List<Suggestion>>> createAutocompleteObserver(String searchTerm) {
        return new UseCaseObserver<Pair<LocationQuery, List<Suggestion>>>() {
            @Override
            public void onNext(Pair<LocationQuery, List<Suggestion>> pair) {
                handleAutocomplete(pair);
            }

            public void handleAutocomplete(Pair<LocationQuery, List<Suggestion>> pair) {
                if (autocompleteSuggestionUseCase.isDisposed()) {
                    return;
                }

                // The list is stored on the use case before the view check, so completion and
                // cancel tracking see the latest suggestions even when they are not shown.
                List<Suggestion> items = pair.second;
                autocompleteSuggestionUseCase.setSuggestions(items);

                if (getView().isViewAdded()) {
                    // Each suggestion is stamped with the term that produced it before display, so
                    // the view can relate every row to that input.
                    applySearchTerm(items, searchTerm);
                    view.showSuggestions(items, searchTerm);
                }
            }

            @Override
            public void onError(Throwable error) {
                Logger2.logError(SearchPresenter.class.getName(), error.getMessage());
            }
        };
    }

    /**
     * Each callback first records a search-type string against the suggestion's title in the
     * tracking context, then acts on the suggestion.
     */
    public SuggestionListener createSuggestionListener() {
        return new SuggestionListener() {
            @Override
            public void onSuggestionSelected(Suggestion suggestion) {
                // Records "delete", asks the delete use case to drop the suggestion with an
                // observer that reacts to nothing, then hands the same suggestion to
                // view.addSuggestion.
                recordSearchType(suggestion, "delete");
                deleteSuggestionUseCase.execute(new UseCaseObserver<>(),
                        DeleteSuggestionUseCase.Params.forDeleteSuggestion(suggestion));
                view.addSuggestion(suggestion);
            }

            @Override
            public void onSuggestionRemoved(Suggestion suggestion) {
                // Records "autocomplete" and copies the title into the search box without
                // finishing the search.
                recordSearchType(suggestion, "autocomplete");
                view.setSearchText(suggestion.getTitle());
            }

            @Override
            public void onSuggestionShown(Suggestion suggestion) {
                // Separator rows are ignored entirely: no tracking, no filter change and no
                // search.
                if (!suggestion.getSuggestionType().equals(SuggestionType.SEPARATOR)) {
                    recordSearchType(suggestion, "tap");
                    // A top category only sets the category filter and shows its name as the
                    // search text. It is not saved as a suggestion, and finishSearch leaves the
                    // filter's search terms alone for it.
                    if (SuggestionType.TOP_CATEGORY.equals(suggestion.getSuggestionType())) {
                        Category category = categorizationRepository.getCategoryForSearch(suggestion.categoryId());
                        getView().getSearchFilters().setCategory(category);
                        getView().setSearchText(category.getName());
                    } else {
                        saveSuggestionUseCase.execute(new UseCaseObserver<>(),
                                SaveSuggestionUseCase.Params.forSaveSuggestion(suggestion));
                        // Other suggestions are saved, then the category filter follows the
                        // subcategory id. An empty id clears the filter, so a category chosen
                        // earlier does not narrow this search.
                        String subcategoryId = suggestion.getSubcategoryId();
                        if (TextUtils.isEmpty(subcategoryId)) {
                            getView().getSearchFilters().setCategory(null);
                        } else {
                            Category category = categorizationRepository.getCategoryForSearch(subcategoryId);
                            getView().getSearchFilters().setCategory(category);
                        }
                    }
                    completeSearch(suggestion);
                }
            }
        };
    }

    public LocationSuggestionListener createSelectionHandler() {
        // Every location row the view reports goes to selectLocation.
        return this::selectLocation;
    }

    /**
     * A near-me row never resolves a place here. It only goes through the view's permission
     * handling; requestUserLocation is what fetches the fix.
     */
    private void selectLocation(final LocationSuggestion locationSuggestion) {
        if (!locationSuggestion.getLocationHolderType().equals(LocationSuggestion.LocationHolderType.NEAR_ME)) {
            // The title is shown at once, before the place lookup answers.
            view.setLocationText(locationSuggestion.getTitle());
            placePathByIdUseCase.execute(new UseCaseObserver<PlaceTree>() {
                @Override
                public void onNext(PlaceTree items) {
                    handlePlaceTree(items);
                }

                public void handlePlaceTree(PlaceTree placeTree) {
                    // The user location is built from the chosen row's location and the first
                    // entry of the resolved place tree.
                    getView().setUserLocation(new UserLocation(locationSuggestion.getLocation(), placeTree.getFirst(), false));
                    trackingService.searchGeoComplete(view.getLocationText());

                    // Saved rows are tracked with origin "saved_history". Every other holder type,
                    // including LOCATION, is tracked with "parent_location".
                    if (locationSuggestion.getLocationHolderType().equals(LocationSuggestion.LocationHolderType.SAVED_LOCATION)) {
                        trackingService.onLocationCompleteWithLevel("saved_history", "search", locationSuggestion.getId(), locationSuggestion.getLevel());

                    } else if (locationSuggestion.getLocationHolderType().equals(LocationSuggestion.LocationHolderType.LOCATION)) {
                        trackingService.onLocationCompleteWithLevel("parent_location", "search", locationSuggestion.getId(), locationSuggestion.getLevel());
                    } else {
                        trackingService.onLocationCompleteWithLevel("parent_location", "search", locationSuggestion.getId(), locationSuggestion.getLevel());
                    }
                    // Searches with whatever search text is present. With empty text this only
                    // moves focus to the search box.
                    submitSearch();
                }
            }, PlacePathByIdUseCase.Params.forId(locationSuggestion.getId()));
        } else {
            if (getView().isLocationEnabled()) {
                getView().requestLocationPermission();
            } else {
                getView().checkLocationPermission();
            }
        }
    }

    /**
     * Precondition: the view must have a user location with a place description, since both are
     * dereferenced on focus.
     */
    public void onLocationFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            view.showLocationList();
            trackingService.searchGeoStart();
            loadRecentLocations(view.getUserLocation().getPlaceDescription());
            trackingService.onLocationStart("search", view.getUserLocation().getLocationName(), view.getUserLocation().getPlaceDescription().getId());
        } else {
            view.hideLocationList();
        }

        // Called on both gain and loss of focus, so the clear-location button is hidden whenever
        // the box loses focus.
        updateSearchVisibility(hasFocus);
    }

    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            view.showSuggestionList();
        } else {
            view.hideSuggestionList();
        }

        updateTermVisibility(hasFocus);
    }

    public void onSearchTermChanged(String searchTerm) {
        requestAutocomplete(searchTerm);
        // Every change requests autocomplete, even an empty one. Clearing the text also clears the
        // category filter, so an earlier category does not carry into a new search.
        if(TextUtils.isEmpty(searchTerm)){
            getView().getSearchFilters().setCategory(null);
        }
    }

    public void onLocationTermChanged(String searchTerm) {
        // Text searches locations by name; empty text falls back to the recent list built from the
        // current user location.
        if (!TextUtils.isEmpty(searchTerm)) {
            searchLocations(searchTerm);
        } else {
            loadRecentLocations(view.getUserLocation().getPlaceDescription());
        }
    }

    public void clearFilters(){
        getView().getSearchFilters().setCategory(null);
        getView().getSearchFilters().setSearchTerms(null);
    }

    /**
     * Mutates the suggestions in place, so the list stored on the use case carries the term too.
     */
    private void applySearchTerm(List<Suggestion> suggestions, String searchTerm) {
        for (Suggestion suggestion : suggestions) {
            suggestion.setSearchTerm(searchTerm);
        }
    }

    private void requestAutocomplete(String searchTerm) {
        // Each request sends the term together with the tracking service's Hydra identifier.
        autocompleteSuggestionUseCase.execute(createAutocompleteObserver(searchTerm),
                AutocompleteSuggestionUseCase.Params.forAutocomplete(searchTerm, trackingService.getHydraIdentifier()));
    }

    private void loadInitialLocation() {
        long userLocationId = getView().getUserLocation().getPlaceDescription().getId();
        // The whole-country place needs no lookup: the box shows the country name and no request
        // is made.
        if (userLocationId == WholeCountryItem.PLACE_ID) {
            view.setLocationText(countryRepository.getCountry().getName());
        } else {
            // getLocationName2 may return null. The lookup by id that follows fills the box only
            // if it is still empty when results arrive.
            view.setLocationText(getLocationName2());
            locationSuggestionUseCase.execute(createFirstSuggestionObserver(),
                    AutocompleteLocationSuggestionUseCase.Params.forLocationId(userLocationId));
        }
    }

    private void searchLocations(String locationName) {
        locationSuggestionUseCase.execute(createLocationObserver(locationName, null, null),
                AutocompleteLocationSuggestionUseCase.Params.forSearchTerm(locationName));
    }

    /**
     * The recent list is keyed by a place id sent as a string. A neighbourhood uses its parent's
     * id, so a neighbourhood with id 12 and parent 5 asks for "5".
     */
    private void loadRecentLocations(final PlaceDescription currentLocation) {
        Long recentId;

        // Both sides are lower-cased, so "Neighbourhood" or "neighbourhood" also match.
        if ("NEIGHBOURHOOD".toLowerCase().equals(currentLocation.getType().toLowerCase())) {
            recentId = currentLocation.getParentId();
        } else {
            recentId = currentLocation.getId();
        }

        locationSuggestionUseCase.execute(new UseCaseObserver<List<LocationSuggestion>>() {
            @Override
            public void onNext(List<LocationSuggestion> items) {
                handleRecentLocations(items);
            }

            // The list is built in this order: a near-me row, then the user's place levels without
            // the neighbourhood, then the returned items. For items [saved A, saved B, loc C, loc
            // D] it becomes [near me, levels…, recent separator, A, B, popular separator, C, D].
            public void handleRecentLocations(List<LocationSuggestion> items) {
                boolean hasPopularLocations = false;
                List<LocationSuggestion> suggestions = new ArrayList<>();
                suggestions.add(new LocationSuggestion(getView().getCurrentLocationLabel(), LocationSuggestion.LocationHolderType.NEAR_ME));
                suggestions.addAll(buildLocationSuggestions(PlaceDescription.removeNeighbourhood(getView().getUserLocation().getPlaceDescription())));

                int count = items.size();
                // The "recent" separator is added only when the first returned item is a saved
                // location, so an empty result adds no separator.
                if (count > 0 && LocationSuggestion.LocationHolderType.SAVED_LOCATION.equals(items.get(0).getLocationHolderType())) {
                    suggestions.add(new LocationSuggestion(getView().getRecentLocationsLabel(), LocationSuggestion.LocationHolderType.SEPARATOR));
                }

                for (LocationSuggestion location : items) {
                    // The flag makes the "popular" separator appear once, before the first
                    // LOCATION item, however many follow.
                    if (LocationSuggestion.LocationHolderType.LOCATION.equals(location.getLocationHolderType()) && !hasPopularLocations) {
                        suggestions.add(new LocationSuggestion(getView().getPopularLocationsLabel(), LocationSuggestion.LocationHolderType.SEPARATOR));
                        hasPopularLocations = true;
                    }

                    suggestions.add(location);
                }

                view.showLocationSuggestions(suggestions);
            }

            @Override
            public void onError(Throwable e) {
                // On error the list is replaced by an empty one, so even the near-me row
                // disappears.
                view.showLocationSuggestions(new ArrayList<>());
            }
        }, AutocompleteLocationSuggestionUseCase.Params.forRecent(String.valueOf(recentId)));
    }

    /**
     * Each suggestion gets the search term. Coordinates are overwritten only when non-null, so
     * null keeps the suggestion's own values.
     */
    private void applyLocationExtras(List<LocationSuggestion> suggestions, String searchTerm, Double latitude, Double longitude) {
        for (LocationSuggestion suggestion : suggestions) {
            suggestion.setSearchTerm(searchTerm);
            if (latitude != null) {
                suggestion.setLatitude(latitude);
            }
            if (longitude != null) {
                suggestion.setLongitude(longitude);
            }
        }
    }

    public void submitSearch() {
        // Empty search text never finishes the search; focus moves to the search box instead.
        if (TextUtils.isEmpty(view.getSearchText())) {
            view.requestSearchFocus();
        } else {
            searchWithTerms(view.getSearchText());
        }
    }

    private void recordSearchType(Suggestion suggestion, String type) {
        trackingContextRepository.saveSearchType(suggestion.getTitle(), type);
    }

    /**
     * Suggestion path: the title becomes the search terms.
     */
    private void completeSearch(Suggestion suggestion) {
        finishSearch(suggestion, suggestion.getTitle());
    }

    /**
     * Free-text path: a null suggestion marks the search as typed, which finishSearch uses to
     * store a saved search.
     */
    private void searchWithTerms(String searchTerms) {
        finishSearch(null, searchTerms);
    }

    /**
     * When the terms are empty, the filter and saved-search steps are skipped, but the screen is
     * still closed and tracked.
     */
    private void finishSearch(Suggestion suggestion, String searchTerms) {
        if (!TextUtils.isEmpty(searchTerms)) {
            // Top-category suggestions keep the terms already in the filters. For everything else
            // the terms are set, except when they equal the chosen category's name. For example,
            // category "Cars" with text "Cars" leaves the terms null, so the name is not also sent
            // as free text.
            if (suggestion == null || !SuggestionType.TOP_CATEGORY.equals(suggestion.getSuggestionType())) {
                if (getView().getSearchFilters().getCategory() != null && getView().getSearchFilters().getCategory().getName().equals(searchTerms)) {
                    getView().getSearchFilters().setSearchTerms(null);
                } else {
                    getView().getSearchFilters().setSearchTerms(searchTerms);
                }
            }

            // Only typed searches are stored as saved searches, titled by the terms. A chosen
            // category adds its parent id as category, its own id as subcategory, and a view label
            // as subtitle.
            if (suggestion == null) {
                getView().getSearchFilters().setFromAutocomplete(false);
                Category category = getView().getSearchFilters().getCategory();
                SavedSearch.Builder savedSearch = new SavedSearch.Builder();
                savedSearch.title(searchTerms);

                if (category != null) {
                    savedSearch.categoryId(category.getParentId())
                            .subcategoryId(category.getId())
                            .subtitle(view.getInCategoryLabel(category.getName()));

                }

                saveSavedSearchUseCase.execute(new UseCaseObserver<>(), SaveSavedSearchUseCase.Params.forSaveSS(savedSearch.build()));
            } else {
                // A suggestion counts as coming from autocomplete unless it came from history.
                getView().getSearchFilters().setFromAutocomplete(!suggestion.isFromHistory());
            }
        }

        // Tracking runs after saveAndFinish and reads the suggestion state still held on the
        // autocomplete use case.
        view.saveAndFinish();
        trackSearchComplete(suggestion);
        trackingContextRepository.setListingStatusFlow();
    }

    public void resetSearch() {
        // Sends cancel tracking with no selected suggestion.
        trackSearchCancel((Suggestion) null);
    }

    private void updateSearchVisibility(boolean hasFocus) {
        // The clear button shows only while the box is focused and holds text.
        if (hasFocus) {
            if (!TextUtils.isEmpty(view.getLocationText())) {
                view.showClearLocationButton();
            } else {
                view.hideClearLocationButton();
            }
        } else {
            view.hideClearLocationButton();
        }
    }

    private void updateTermVisibility(boolean hasFocus) {
        // Same rule as the location box: shown only when focused and non-empty.
        if (hasFocus) {
            if (!TextUtils.isEmpty(view.getSearchText())) {
                view.showClearSearchButton();
            } else {
                view.hideClearSearchButton();
            }
        } else {
            view.hideClearSearchButton();
        }
    }

    private String getLocationName2() {
        UserLocation userLocation = getView().getUserLocation();
        // Near-me locations show the view's current-location label. Otherwise the location name is
        // used, or null when there is no place description.
        if (!userLocation.isNearMe()) {
            if (userLocation.getPlaceDescription() != null) {
                return userLocation.getLocationName();
            } else {
                return null;
            }
        } else {
            return getView().getCurrentLocationLabel();
        }
    }

    private void trackSearchComplete(Suggestion suggestion) {
        // The visible list, input and backend version are read now, so they reflect the last
        // autocomplete response stored before the search finished.
        sendSearchTracking(suggestion,
                autocompleteSuggestionUseCase.getVisibleSuggestions(),
                autocompleteSuggestionUseCase.getUserInput(),
                autocompleteSuggestionUseCase.getBackendVersion(),
                false);
    }

    private void trackSearchCancel(Suggestion suggestion) {
        sendSearchTracking(suggestion,
                autocompleteSuggestionUseCase.getVisibleSuggestions(),
                autocompleteSuggestionUseCase.getUserInput(),
                autocompleteSuggestionUseCase.getBackendVersion(),
                true);
    }

    private void sendSearchTracking(Suggestion suggestion, List<Suggestion> visible,
                                    String userInput, String backendVersion, boolean isSearchCancelled) {
        // A cancel uses cancelSearchComplete. A completion also sends whether the A/B service
        // enables the query understanding service.
        if (isSearchCancelled) {
            trackingService.cancelSearchComplete(suggestion, visible, userInput, backendVersion, autocompleteSuggestionUseCase.getFrontendVersion());
        } else {
            trackingService.searchComplete(suggestion, visible, userInput, backendVersion, autocompleteSuggestionUseCase.getFrontendVersion(), abTestService.shouldUseQueryUnderstandingService());
        }
    }

    private void restoreSearchState() {
        // Terms restore both the text and a matching autocomplete request. A category with no
        // terms shows only its name, with no request. With neither, autocomplete is asked for ""
        // so the list is filled on open.
        String searchQuery = getView().getSearchFilters().getSearchTerms();

        if (TextUtils.isEmpty(searchQuery)) {
            if (getView().getSearchFilters().getCategory() != null) {
                view.setSearchText(getView().getSearchFilters().getCategory().getName());
            } else {
                requestAutocomplete("");
            }
        } else {
            view.setSearchText(searchQuery);
            requestAutocomplete(searchQuery);
        }
    }

    /**
     * Returns an empty list when the place or its levels are null. Otherwise each level becomes a
     * LOCATION row, in the reverse of getLevels order.
     */
    public List<LocationSuggestion> buildLocationSuggestions(PlaceDescription placeDescription) {
        List<LocationSuggestion> locationSuggestions = new ArrayList<>();
        if (placeDescription != null && placeDescription.getLevels() != null) {
            for (PlaceDescription place : placeDescription.getLevels()) {
                locationSuggestions.add(new LocationSuggestion(place.getId(), place.getName(),
                        place.getType(), place.getLatitude(), place.getLongitude(),
                        null, LocationSuggestion.LocationHolderType.LOCATION, 0L, 0));
            }
            Collections.reverse(locationSuggestions);
        }
        return locationSuggestions;
    }

    public void requestUserLocation() {
        // The dialog opens before the request, and is closed by the observer or by stop().
        view.showLocationDialog();
        userLocationUseCase.execute(createUserLocationObserver(),
                new GetUserLocationUseCase.Params(getView().isLocationEnabled(), true, 15));
    }

    private UseCaseObserver<UserLocation> createUserLocationObserver() {
        return new UseCaseObserver<UserLocation>() {

            @Override
            public void onNext(UserLocation items) {
                handleUserLocation(items);
            }

            public void handleUserLocation(UserLocation items) {
                // Only near-me results act; any other emission is ignored and the dialog stays
                // open.
                if (items.isNearMe()) {
                    view.dismissLocationDialog();
                    view.setLocationText(getView().getCurrentLocationLabel());
                    getView().setUserLocation(items);
                    trackingService.searchGeoComplete(view.getLocationText());
                    // Tracks origin "near_me" with the place's id and level, which assumes the fix
                    // carries a place description.
                    trackingService.onLocationCompleteWithLevel("near_me", "search", items.getPlaceDescription().getId(), items.getPlaceDescription().getLevel());
                    submitSearch();
                    // Disposed after the search is submitted, so later location updates cannot
                    // submit again.
                    userLocationUseCase.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed before the error is shown.
                view.dismissLocationDialog();
                view.showLocationError();
            }
        };
    }

}
