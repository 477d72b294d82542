/*
 * Drives the location picker. It loads recent places and the place tree into one mixed list, runs
 * suggestion searches as the user types, and turns a tapped entry into a stored, tracked
 * UserLocation that it hands back to the view. The presenter is a LocationVisitor, so
 * onItemSelected lets each entry call its matching accept method, and many paths end in
 * completeSelectionWithNearMe. Results arrive through UseCaseObserver callbacks, and stop disposes
 * every use case. Whether the view is posting or searching selects different params and behaviour
 * throughout.
 */
package olx.com.delorean.view.location;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.location.HistoryItem;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.LocationVisitable;
import olx.com.delorean.domain.entity.location.LocationVisitor;
import olx.com.delorean.domain.entity.location.NearMeItem;
import olx.com.delorean.domain.entity.location.ParentItem;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceHeaderItem;
import olx.com.delorean.domain.entity.location.PlaceItem;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.SeparatorItem;
import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.PlaceSelectedUseCase;
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.tracking.ListingOrigins;
import olx.com.delorean.view.location.LocationContract.LocationView;

public class LocationPresenter extends BasePresenter<LocationView>
	implements LocationVisitor {

    /**
     * Shortest query, in characters, that triggers a suggestions search; shorter non-empty text
     * only updates the hint.
     */
    private static int minQueryLength = 3;
    /**
     * Delay in milliseconds handed to the view through setSearchDelay when a search starts.
     */
    private static int searchDelayMs = 500;

    /**
     * Gate for suggestion searches. onQueryChanged clears it when it starts a search, and only
     * resetSearch sets it back, so further typing starts no new search until resetSearch is
     * called.
     */
    private boolean searchAllowed = true;

    private final PlaceTreeUseCase placeTreeUseCase;
    private final PlaceStoreSelectUseCase placeStoreSelectUseCase;
    private final PlaceSelectedUseCase placeSelectedUseCase;
    private final PlaceSuggestionsUseCase placeSuggestionsUseCase;
    private final LocationResourcesRepository locationResourcesRepository;
    private final UserSessionRepository userSessionRepository;
    private final TrackingService trackingService;
    private final GetUserLocationUseCase getUserLocationUseCase;

    LocationPresenter(PlaceTreeUseCase placeTreeUseCase,
                      PlaceStoreSelectUseCase placeStoreSelectUseCase,
                      PlaceSelectedUseCase placeSelectedUseCase,
                      PlaceSuggestionsUseCase placeSuggestionsUseCase,
                      LocationResourcesRepository locationResourcesRepository,
                      UserSessionRepository userSessionRepository,
                      TrackingService trackingService,
                      GetUserLocationUseCase getUserLocationUseCase) {
        this.placeTreeUseCase = placeTreeUseCase;
        this.placeStoreSelectUseCase = placeStoreSelectUseCase;
        this.placeSelectedUseCase = placeSelectedUseCase;
        this.placeSuggestionsUseCase = placeSuggestionsUseCase;
        this.locationResourcesRepository = locationResourcesRepository;
        this.userSessionRepository = userSessionRepository;
        this.trackingService = trackingService;
        this.getUserLocationUseCase = getUserLocationUseCase;
    }

    /**
     * Fetches the stored recent places for the current mode and builds the list from them. On any
     * error the list is still built with no history, so near-me, the root entries and the tree
     * still appear.
     */
    private void loadPlaceHistory() {
        PlaceSelectedUseCase.Params params = getView().isPosting() ? PlaceSelectedUseCase.Params.forPosting() :
                PlaceSelectedUseCase.Params.forSearch();

        placeSelectedUseCase.execute(new UseCaseObserver<List<PlaceDescription>>() {
            @Override
            public void onNext(List<PlaceDescription> placeDescriptions) {
                showLocationItems(placeDescriptions);
            }

            @Override
            public void onError(Throwable e) {
                showLocationItems(new ArrayList<>());
            }
        }, params);
    }

    /**
     * Builds the list in a fixed order: near-me first, then parent and whole-country entries when
     * not posting, then a recent-places separator followed by the history entries if there are
     * any. For example, a search with two recent places and no saved deep location gives NearMe,
     * WholeCountry, separator and two history rows.
     */
    private void showLocationItems(final List<PlaceDescription> placeDescriptions) {
        final List<LocationVisitable> items = new ArrayList<>();
        items.add(new NearMeItem(locationResourcesRepository.getCurrentLocation()));
        if (!view.isPosting()) {
            List<LocationVisitable> rootItems = buildRootItems();
            for (LocationVisitable item : rootItems) {
                items.add(item);
            }
        }

        if (placeDescriptions != null && !placeDescriptions.isEmpty()) {
            items.add(items.size(), new SeparatorItem(locationResourcesRepository.getRecent()));
            items.addAll(items.size(), HistoryItem.mapToHistoryItem(placeDescriptions));
        }
        // Disposing the suggestions use case here means that returning to an empty query ends the
        // search run before the history list is shown.
        placeSuggestionsUseCase.dispose();
        placeTreeUseCase.execute(new UseCaseObserver<PlaceTree>() {
            @Override
            public void onNext(PlaceTree placeTree) {
                onTreeLoaded(placeTree);
            }

            // Appends the places separator and the place entries to the same list that this method
            // shows just below, then shows it again, so the tree appears under the history once it
            // has loaded.
            private void onTreeLoaded(PlaceTree placeTree) {
                if (isAttachedToView()) {
                    items.add(new SeparatorItem(locationResourcesRepository.getPlacesHeaderLabel()));
                    items.addAll(items.size(), PlaceItem.mapToPlaceItem(placeTree.getPlaces()));
                    getView().showItems(items);
                }
            }

            @Override
            public void onNetworkException(IOException e) {
                showConnectionError();
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                showGenericError();
            }

            @Override
            public void onUnknownException(Throwable e) {
                showGenericError();
            }

        }, PlaceTreeUseCase.Params.forAll());

        // Shows the entries that are ready without waiting for the tree request, hiding loading
        // and switching the view to the places list.
        if (isAttachedToView()) {
            getView().hideLoading();
            getView().showContent();
            getView().showPlaces();
            getView().showItems(items);
        }
    }

    /**
     * Chooses by query length. With the threshold of 3, "abc" starts a search if the gate is open
     * and does nothing otherwise, "" reloads the history, and "ab" only updates the hint while
     * suggestions are visible. query must not be null.
     */
    public void onQueryChanged(final String query) {
        if (query.length() >= minQueryLength) {
            if (searchAllowed) {
                searchAllowed = false;
                getView().setSearchDelay(searchDelayMs);
                loadSuggestions(query);
            }
        } else if (query.isEmpty()) {
            loadPlaceHistory();
        } else if (getView().isSuggestionsVisible()) {
            getView().showQueryHint(query);
        }
    }

    /**
     * Shows loading and disposes the previous suggestions run before executing a new one for
     * userInput. On success, an empty result becomes the empty state titled with the query, and a
     * non-empty result becomes suggestion rows scrolled to the top.
     */
    private void loadSuggestions(final String userInput) {
        getView().showLoading();
        placeSuggestionsUseCase.dispose();
        placeSuggestionsUseCase.execute(new UseCaseObserver<List<PlaceDescription>>() {
            @Override
            public void onNext(List<PlaceDescription> placeDescriptions) {
                onSuggestionsLoaded(placeDescriptions);
            }

            private void onSuggestionsLoaded(List<PlaceDescription> placeDescriptions) {
                if (isAttachedToView()) {
                    getView().hideLoading();
                    if (placeDescriptions.isEmpty()) {
                        getView().showEmptyState();
                        // This goes through showErrorState, which hides loading, shows the empty
                        // state a second time and adds the title, subtitle and image built for the
                        // query.
                        showEmptyState(userInput);
                    } else {
                        getView().showContent();
                        ArrayList suggestions = new ArrayList<>(SuggestionItem.mapToSuggestionItem(placeDescriptions, userInput));
                        getView().showSuggestions(suggestions, userInput);
                        getView().scrollToTop();
                    }
                }
            }

            @Override
            public void onUnknownException(Throwable e) {
                showGenericError();
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                showGenericError();
            }

            @Override
            public void onNetworkException(IOException e) {
                showConnectionError();
            }

        }, PlaceSuggestionsUseCase.Params.forUserInput(userInput));
    }

    /**
     * Common end for failures and empty results: hides loading, switches to the empty state and
     * fills it with the given texts and icon, but only while a view is attached.
     */
    private void showErrorState(final String title,
                                final String subtitle,
                                final int icon) {
        if (isAttachedToView()) {
            getView().hideLoading();
            getView().showEmptyState();
            getView().showError(title, subtitle, icon);
        }
    }

    private void showConnectionError() {
        showErrorState(locationResourcesRepository.getConnectionErrorTitle(),
                locationResourcesRepository.getConnectionErrorSubtitle(),
                locationResourcesRepository.getConnectionErrorImage());
    }

    private void showEmptyState(final String query) {
        showErrorState(locationResourcesRepository.getEmptyTitle(query),
                locationResourcesRepository.getEmptySubtitle(),
                locationResourcesRepository.getEmptyImage());
    }

    private void showGenericError() {
        showErrorState(locationResourcesRepository.getErrorTitle(),
                locationResourcesRepository.getErrorSubtitle(),
                locationResourcesRepository.getErrorImage());
    }

    /**
     * Reopens the search gate, so the next query of at least minQueryLength characters starts a
     * search.
     */
    public void resetSearch() {
        this.searchAllowed = true;
    }

    @Override
    public void start() {
        getView().showLoading();
        loadPlaceHistory();
    }

    /**
     * Double dispatch: the item calls back the accept overload below that matches its own type.
     */
    public void onItemSelected(final LocationVisitable item) {
        item.visitLocation(this);
    }

    /**
     * Saves the chosen place through the use case, with posting or search params to match the
     * view's mode. A plain UseCaseObserver is passed, so no result handling is added here.
     */
    private void storeSelection(PlaceDescription placeDescription) {
        if (getView().isPosting()) {
            placeStoreSelectUseCase.execute(new UseCaseObserver<>(),
                    PlaceStoreSelectUseCase.Params.forPosting(placeDescription));
        } else {
            placeStoreSelectUseCase.execute(new UseCaseObserver<>(),
                    PlaceStoreSelectUseCase.Params.forSearch(placeDescription));
        }
    }

    @Override
    public void accept(NearMeItem location) {
        // Near-me completes nothing here and only asks the view to start it; loadUserLocation is
        // the presenter's entry point for fetching the device location.
        getView().requestNearMe();
    }

    @Override
    public void accept(ParentItem parentItem) {
        // Tracks the parent pick with its level, stores it and completes it without a search
        // query; completeSelectionWithNearMe then records its own event as well.
        trackingService.onLocationCompleteWithLevel("parent_location", getView().getScreenName(),
                parentItem.getPlaceDescription().getId(), parentItem.getPlaceDescription().getLevel());
        storeSelection(parentItem.getPlaceDescription());
        completeSelection(parentItem.getPlaceDescription(), parentItem.getPlaceDescription().getLocation(),
                false, null);
    }

    @Override
    public void accept(WholeCountryItem wholeCountryItem) {
        // Unlike the other picks, the whole-country place is not stored here;
        // completeSelectionWithNearMe still tracks it.
        completeSelection(WholeCountryItem.PLACE_DESCRIPTION,
                WholeCountryItem.PLACE_DESCRIPTION.getLocation(), false, null);
    }

    @Override
    public void accept(HistoryItem historyItem) {
        trackingService.onLocationComplete("saved_history", getView().getScreenName(), historyItem.getPlaceDescription().getId());
        storeSelection(historyItem.getPlaceDescription());
        // true marks a saved-history pick, which gives the SAVED_HISTORY origin if the
        // tree-tracking branch is taken.
        completeSelection(historyItem.getPlaceDescription(), historyItem.getPlaceDescription().getLocation(), true, null);
    }

    @Override
    public void accept(SuggestionItem suggestionItem) {
        // When posting, a suggestion may not be a final place: its subtree is fetched by id, and
        // createTreeObserver decides between drilling down and completing. When searching, the
        // pick completes at once, and passing the search query gives tree tracking the SEARCH
        // origin.
        if (getView().isPosting()) {
            getView().showLoading();
            placeTreeUseCase.dispose();
            placeTreeUseCase.execute(createTreeObserver(suggestionItem.getPlaceDescription()),
                    PlaceTreeUseCase.Params.forId(suggestionItem.getPlaceDescription().getId()));
        } else {
            trackingService.onLocationCompleteWithLevel("search", getView().getScreenName(),
                    suggestionItem.getPlaceDescription().getId(),
                    suggestionItem.getPlaceDescription().getLevel());
            storeSelection(suggestionItem.getPlaceDescription());
            completeSelection(suggestionItem.getPlaceDescription(), suggestionItem.getPlaceDescription().getLocation(),
                    false, getView().getSearchQuery());
        }
    }

    private UseCaseObserver<PlaceTree> createTreeObserver(final PlaceDescription placeDescription) {
        return new UseCaseObserver<PlaceTree>() {
            @Override
            public void onNext(PlaceTree placeTree) {
                onTreeLoaded(placeTree);
            }

            // A non-empty child list means the place can be narrowed further, so the view shows
            // its children. An empty or null list means the place is final, so it is stored,
            // tracked and completed.
            private void onTreeLoaded(PlaceTree placeTree) {
                getView().hideLoading();
                if (placeTree.getPlaces() != null && placeTree.getPlaces().size() > 0) {
                    getView().showChildren(placeDescription.getId(), placeDescription.getName());
                } else {
                    storeSelection(placeDescription);
                    trackingService.onLocationComplete("search", getView().getScreenName(), placeDescription.getId());
                    completeSelection(placeDescription, placeDescription.getLocation(), false, null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the view falls back to the places list instead of completing the
                // pick.
                getView().hideLoading();
                getView().showPlaces();
            }
        };
    }

    @Override
    public void accept(PlaceHeaderItem placeHeaderItem) {
        PlaceDescription placeDescription = placeHeaderItem.getPlaceDescription();
        storeSelection(placeDescription);
        trackingService.onLocationComplete("tree", getView().getScreenName(), placeDescription.getId());
        completeSelection(placeHeaderItem.getPlaceDescription(), placeHeaderItem.getPlaceDescription().getLocation(), false, null);
    }

    @Override
    public void accept(PlaceItem placeItem) {
        PlaceDescription placeDescription = placeItem.getPlaceDescription();
        // Places with children drill down and track "tree" without completing; leaf places are
        // stored, tracked and returned.
        if (placeDescription.hasChildren()) {
            getView().showChildren(placeDescription.getId(), placeDescription.getName());
            trackingService.onLocationComplete("tree", getView().getScreenName(), placeDescription.getId());
        } else {
            storeSelection(placeDescription);
            trackingService.onLocationComplete("tree", getView().getScreenName(), placeDescription.getId());
            completeSelection(placeItem.getPlaceDescription(), placeItem.getPlaceDescription().getLocation(), false, null);
        }
    }

    /**
     * Separators are only headers, so selecting one does nothing.
     */
    @Override
    public void accept(SeparatorItem separatorItem) {
    }

    /**
     * Completes a pick that did not come from near-me.
     */
    private void completeSelection(final PlaceDescription placeDescription,
                                   final Location location, boolean fromLocationSavedHistory, String query) {
        completeSelectionWithNearMe(placeDescription, location, fromLocationSavedHistory, query, false);
    }

    /**
     * Wraps the location and place in a UserLocation with the near-me flag, tracks the completion
     * according to its case, and returns it to the view. A null place tracks "near_me"; a
     * country-type place with levels tracks "parent_location"; anything else tracks a tree
     * completion with a one-element levels list holding the place id, so id 42 gives [42].
     */
    private void completeSelectionWithNearMe(final PlaceDescription placeDescription,
                                             final Location location, boolean fromLocationSavedHistory, String query, boolean isNearMe) {
        UserLocation userLocation = new UserLocation(location, placeDescription, false);
        userLocation.setNearMe(isNearMe);

        if (placeDescription == null) {
            trackingService.onLocationComplete("near_me", view.getScreenName());
        } else if (placeDescription.getLevels() != null &&
                placeDescription.getType().equals(WholeCountryItem.COUNTRY_TYPE)) {
            trackingService.onLocationCompleteWithLevel("parent_location", view.getScreenName(),
                    placeDescription.getId(), placeDescription.getLevel());
        } else {
            final List<Long> levels = new ArrayList<>();
            levels.add(placeDescription.getId());
            completeTreeLocation(levels, fromLocationSavedHistory, query);
        }
        getView().returnLocation(userLocation, userLocation.isNearMe());
    }


    /**
     * Picks the listing origin. A non-empty query gives SEARCH regardless of the history flag;
     * otherwise the flag picks SAVED_HISTORY or REGULAR.
     */
    private void completeTreeLocation(final List<Long> levels, boolean fromLocationSavedHistory, String query) {
        String screenName = view.getScreenName();
        ListingOrigins.Origin orign;
        if (TextUtils.isEmpty(query))
            if (fromLocationSavedHistory)
                orign = ListingOrigins.Origin.SAVED_HISTORY;
            else
                orign = ListingOrigins.Origin.REGULAR;
        else
            orign = ListingOrigins.Origin.SEARCH;
        trackingService.onTreeLocationComplete(-1, screenName, levels, orign.toString());
    }


    /**
     * Builds the parent shortcuts from the last saved location, then always appends whole country.
     * Only when the saved place has more than two levels are its levels with parents reversed and
     * trimmed at both ends. For example, [A, B, C, D] becomes [D, C, B, A] and then [C, B], giving
     * two parent entries ahead of whole country.
     */
    public List<LocationVisitable> buildRootItems() {
        List<LocationVisitable> items = new ArrayList<>();
        final UserLocation location = userSessionRepository.getLastUserLocation();
        if (location != null && location.getPlaceDescription().getLevels() != null &&
                location.getPlaceDescription().getLevels().size() > 2) {
            List<PlaceDescription> rootLevels =
                    location.getPlaceDescription().getLevelsWithParents();
            Collections.reverse(rootLevels);
            rootLevels.remove(rootLevels.size() - 1);
            rootLevels.remove(0);
            for (PlaceDescription placeDescription : rootLevels) {
                items.add(new ParentItem(placeDescription));
            }
        }
        items.add(new WholeCountryItem(locationResourcesRepository.getWholeCountry()));
        return items;
    }

    /**
     * Shows the near-me loading and asks the user-location use case for a location; results go to
     * createUserLocationObserver.
     */
    public void loadUserLocation() {
        view.showNearMeLoading();
        getUserLocationUseCase.execute(createUserLocationObserver(), new GetUserLocationUseCase.Params(true, true, 15));
    }

    private UseCaseObserver<UserLocation> createUserLocationObserver(){
        return new UseCaseObserver<UserLocation>(){
            @Override
            public void onNext(UserLocation userLocation) {
                onUserLocationLoaded(userLocation);
            }

            private void onUserLocationLoaded(UserLocation userLocation){
                // Only a near-me result completes the pick, and the use case is then disposed so
                // no further location is handled; other results are ignored.
                if(userLocation.isNearMe()) {
                    trackingService.onLocationComplete("near_me", getView().getScreenName(), userLocation.getPlaceDescription().getId());
                    completeSelectionWithNearMe(userLocation.getPlaceDescription(), userLocation.getLocation(), false, null, true);
                    getUserLocationUseCase.dispose();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    view.hideNearMeLoading();
                    view.showNearMeError();
                } catch(Throwable error){
                    // failures while updating the view are ignored
                }
            }
        };

    }

    @Override
    public void stop() {
        // Disposes every use case the presenter runs, then hides the near-me loading before
        // super.stop, while the view may still be attached.
        placeTreeUseCase.dispose();
        placeStoreSelectUseCase.dispose();
        placeSelectedUseCase.dispose();
        placeSuggestionsUseCase.dispose();
        getUserLocationUseCase.dispose();
        if (isAttachedToView())
            view.hideNearMeLoading();
        super.stop();
    }
}
