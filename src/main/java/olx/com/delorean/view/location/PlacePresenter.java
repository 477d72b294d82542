/*
 * Drives the location picker: loads a level of the place tree into a list of separator, header and
 * place rows, fetches suggestions as the user types, and turns a clicked row into a selected
 * location. Clicks arrive through visit, which makes each row call back the matching accept
 * overload. Leaf places, header rows and suggestions outside posting go to selectPlace, which
 * stores the choice, sends tracking and returns a UserLocation to the view; places with children
 * open their subregions instead. Loads first dispose a pending suggestions or tree run so its late
 * result cannot redraw the list, and onDestroy disposes all three use cases.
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
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.tracking.ListingOrigins;

public class PlacePresenter
        extends BasePresenter<LocationContract2.View2>
        implements LocationVisitor {

    private final PlaceStoreSelectUseCase storeSelectUseCase;
    private final PlaceTreeUseCase placeTreeUseCase;
    private final PlaceSuggestionsUseCase suggestionsUseCase;

    private final LocationResourcesRepository resources;
    private final TrackingService tracking;

    /**
     * Gate so only one suggestion search starts per search session; cleared in onQueryChanged and
     * set again only by resetSearch.
     */
    private boolean searchAllowed = true;
    /**
     * Static and non-final, so these values are shared by every presenter instance.
     */
    private static int minQueryLength = 3;
    private static int searchDelayMs = 500;

    PlacePresenter(TrackingService tracking, PlaceStoreSelectUseCase storeSelectUseCase,
                   PlaceTreeUseCase placeTreeUseCase,
                   PlaceSuggestionsUseCase suggestionsUseCase,
                   LocationResourcesRepository resources) {
        this.tracking = tracking;
        this.storeSelectUseCase = storeSelectUseCase;
        this.placeTreeUseCase = placeTreeUseCase;
        this.suggestionsUseCase = suggestionsUseCase;
        this.resources = resources;
    }

    void loadPlaceTree(long placeId, String placeName) {
        getView().showLoading();
        // Cancels a pending suggestion search so its result cannot replace the tree list that this
        // call is about to show.
        suggestionsUseCase.dispose();
        placeTreeUseCase.execute(new UseCaseObserver<PlaceTree>() {

            @Override
            public void onNext(PlaceTree placeTree) {
                ArrayList<LocationVisitable> items = new ArrayList<>();

                items.add(new SeparatorItem(resources.getPlacesHeaderLabel()));
                // The header row that selects the parent place itself is offered only outside
                // posting, so posting must end on a listed place.
                if (!view.isPosting()) {
                    items.add(
                            new PlaceHeaderItem(buildParentDescription(placeTree), placeName)
                    );
                }
                // Appending at items.size() keeps the place rows after the separator and the
                // optional header.
                items.addAll(items.size(), PlaceItem.mapToPlaceItem(placeTree.getPlaces()));
                getView().showPlaceItems(items);
                showPlaces();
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
        }, WholeCountryItem.isWholeCountry(placeId, null) ? PlaceTreeUseCase.Params.forAll()
                : PlaceTreeUseCase.Params.forId(placeId));
    }

    // Builds the parent place from the level path of the first listed place, without its last level.
    private PlaceDescription buildParentDescription(PlaceTree placeTree) {
        // Copies the levels so removing and reversing below cannot change the first place's own
        // list. Needs at least one place with at least one level, or get(0) or remove throws
        // IndexOutOfBoundsException.
        List<PlaceDescription> parents = new ArrayList<>(
                placeTree.getPlaces().get(0).getLevels());

        // Dropping the last level leaves the path of the parent; for levels [A, B, C] parents
        // becomes [A, B].
        parents.remove(parents.size() - 1);
        List<PlaceDescription> reversed = new ArrayList<>(parents);
        Collections.reverse(reversed);
        PlaceTree tree = new PlaceTree(reversed);
        PlaceDescription description = new PlaceDescription(tree.getFirst());
        // The tree gets the reversed order [B, A] to pick its first entry, but the description
        // keeps the levels in their original order [A, B].
        description.setLevels(parents);
        return description;
    }

    public void onQueryChanged(String userInput) {
        // With a minimum of 3, "ab" only refreshes the open search box, "abc" starts a search, and
        // a later "abcd" is ignored until resetSearch; "" shows the place list again. A null input
        // throws NullPointerException.
        if (userInput.length() >= minQueryLength) {
            if (searchAllowed) {
                searchAllowed = false;
                // The view is told the delay before the search starts, so its later query changes
                // use the 500 ms delay.
                getView().setSearchDelay(searchDelayMs);
                loadSuggestions(userInput);
            }
        } else if (userInput.isEmpty()) {
            showPlaces();
        } else {
            if (getView().isSearchOpen()) getView().updateQuery(userInput);
        }
    }

    private void loadSuggestions(final String userInput) {
        getView().showLoading();
        // Disposing first means only the latest query's result reaches the view.
        suggestionsUseCase.dispose();
        suggestionsUseCase.execute(new UseCaseObserver<List<PlaceDescription>>() {
            @Override
            public void onNext(List<PlaceDescription> places) {
                if (places.isEmpty()) {
                    // No matches shows the error panel with the empty-result texts, including the
                    // typed query in the title.
                    showEmpty(userInput);
                } else {
                    ArrayList<SuggestionItem> items = new ArrayList<>();
                    // Each suggestion carries the user input so the row can relate the place name
                    // to the typed text.
                    items.addAll(SuggestionItem.mapToSuggestionItem(places, userInput));
                    getView().showSuggestionItems(items, userInput);
                    showSuggestions();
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
        }, PlaceSuggestionsUseCase.Params.forUserInput(userInput));
    }

    private void showPlaces() {
        getView().hideLoading();
        getView().hideError();
        getView().showPlaceList();
    }

    private void showSuggestions() {
        getView().hideLoading();
        getView().hideError();
        getView().showSuggestionList();
    }

    private void showError(String title, String subtitle, int image) {
        getView().hideLoading();
        // Hiding the list is what separates an error from the success paths, which hide the error
        // instead.
        getView().hideList();
        getView().showError(title, subtitle, image);
    }

    private void showConnectionError() {
        showError(resources.getConnectionErrorTitle(), resources.getConnectionErrorSubtitle(),
                resources.getConnectionErrorImage());
    }

    private void showEmpty(String userInput) {
        showError(resources.getEmptyTitle(userInput), resources.getEmptySubtitle(),
                resources.getEmptyImage());
    }

    private void showGenericError() {
        showError(resources.getErrorTitle(), resources.getErrorSubtitle(),
                resources.getErrorImage());
    }

    public void resetSearch() {
        searchAllowed = true;
    }

    @Override
    public void start() {
        getView().showInitialState();
    }

    @Override
    public void onDestroy() {
        // All three use cases are disposed before the base class tears down, so no callback
        // reaches a released view.
        suggestionsUseCase.dispose();
        storeSelectUseCase.dispose();
        placeTreeUseCase.dispose();
        super.onDestroy();
    }

    /**
     * Double dispatch: the item calls back the accept overload for its own type. Only header,
     * place and suggestion rows produce an action here.
     */
    public void visit(LocationVisitable value) {
        value.visitLocation(this);
    }

    @Override
    public void accept(ParentItem parentItem) {

    }

    @Override
    public void accept(WholeCountryItem wholeCountryItem) {
    }

    @Override
    public void accept(NearMeItem nearMeItem) {

    }

    @Override
    public void accept(SeparatorItem separatorItem) {

    }

    @Override
    public void accept(HistoryItem historyItem) {

    }

    @Override
    public void accept(PlaceHeaderItem placeHeaderItem) {

        PlaceDescription place = placeHeaderItem.getPlaceDescription();
        // Tracked as "tree" because the header is only reached by browsing the tree.
        tracking.onLocationComplete("tree", getView().getSourceScreen(), place.getId());
        selectPlace(place);
    }

    @Override
    public void accept(PlaceItem placeItem) {
        PlaceDescription place = placeItem.getPlaceDescription();
        // A place with children opens its subregions; only a leaf ends the flow.
        if (!place.hasChildren()) {
            tracking.onLocationComplete("tree", getView().getSourceScreen(), place.getId());
            selectPlace(place);
        } else {
            getView().showSubregions(place.getId(), place.getName());
        }
    }

    @Override
    public void accept(SuggestionItem historyItem) {
        // In posting mode a suggestion must be a leaf, so its children are fetched first; outside
        // posting any suggested place is accepted at once.
        if (getView().isPosting()) {
            getView().showLoading();
            // Disposes an earlier tree lookup so two rapid clicks cannot both resolve.
            placeTreeUseCase.dispose();
            placeTreeUseCase.execute(createTreeObserver(historyItem.getPlaceDescription()),
                    PlaceTreeUseCase.Params.forId(historyItem.getPlaceDescription().getId()));
        } else {
            PlaceDescription place = historyItem.getPlaceDescription();
            tracking.onLocationComplete("search", getView().getSourceScreen(), place.getId());
            selectPlace(place);
        }
    }

    private UseCaseObserver<PlaceTree> createTreeObserver(final PlaceDescription description) {
        return new UseCaseObserver<PlaceTree>() {
            @Override
            public void onNext(PlaceTree placeTree) {
                getView().hideLoading();
                // A null or empty list means the place has no children, so it is tracked and
                // selected; otherwise its subregions are shown.
                if (placeTree.getPlaces() != null && placeTree.getPlaces().size() > 0) {
                    getView().showSubregions(description.getId(), description.getName());
                } else {
                    tracking.onLocationComplete("search", getView().getSourceScreen(),
                            description.getId());
                    selectPlace(description);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().showPlaceList();
            }
        };
    }

    private void selectPlace(final PlaceDescription description) {
        if (getView().isPosting()) {
            // The store call's result is not awaited; the selection is returned to the view right
            // after starting it.
            storeSelectUseCase.execute(new UseCaseObserver<>(),
                    PlaceStoreSelectUseCase.Params.forPosting(description));
        } else {
            storeSelectUseCase.execute(new UseCaseObserver<>(),
                    PlaceStoreSelectUseCase.Params.forSearch(description));
        }
        // The view's current search text decides the tracked origin in sendLocationComplete.
        notifyLocationSelected(description, description.getLocation(), getView().getSearchText());
    }

    public void notifyLocationSelected(PlaceDescription description, Location location,
                                       String searchQuery) {
        // The false flag is fixed for every location chosen here.
        UserLocation mLocation
                = new UserLocation(location, description, false);
        List<Long> ids = new ArrayList<>();
        ids.add(description.getId());
        sendLocationComplete(ids, searchQuery);
        this.getView().returnLocation(mLocation);
    }

    private void sendLocationComplete(List<Long> ids, String query) {
        String origin = view.getSourceScreen();
        // TextUtils.isEmpty treats null and "" alike, so both count as REGULAR; any typed text
        // counts as SEARCH.
        ListingOrigins.Origin listingOrigins = TextUtils.isEmpty(query) ?
                ListingOrigins.Origin.REGULAR : ListingOrigins.Origin.SEARCH;
        tracking.onTreeLocationComplete(-1, origin, ids, listingOrigins.toString());
    }
}
