/*
 * Keeps the list of ads the logged-in user has marked as favourite. fetchAds loads them one page
 * at a time using a cursor, and each page is appended to the inherited ads list and pushed to the
 * view. Tapping the heart on an item toggles its favourite state on a background thread. The ad
 * last toggled off is kept in lastUnfavouritedAd so that undoRemovedAd can toggle it back on and
 * reinsert it at its old position. Toggle requests are held in a CompositeDisposable that dispose
 * clears, while stop disposes only the page-fetching use case.
 */
package olx.com.delorean.fragments.myads.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.interactor.GetFavouriteAdsUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.myads.contract.MyLikedAdsListContract;
import olx.com.delorean.domain.myads.presenter.MyAdsListBasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.entity.FavouriteActionPayload;

public class MyLikedAdsListPresenter extends MyAdsListBasePresenter<MyLikedAdsListContract.View>
        implements MyLikedAdsListContract.Actions {

    private final GetFavouriteAdsUseCase getFavouriteAdsUseCase;

    private final ToggleFavourites toggleFavourites;

    /**
     * Set when an ad is unfavourited and read by undoRemovedAd and handleAddFavourite.
     * handleAddFavourite clears it after reinsertion, so a second undo does nothing.
     */
    private AdItem lastUnfavouritedAd = null;
    /**
     * Holds the subscriptions made by toggleFavouriteAd. Only dispose clears it; stop does not.
     */
    private CompositeDisposable disposables;

    public MyLikedAdsListPresenter(GetFavouriteAdsUseCase getFavouriteAdsUseCase,
                                   ToggleFavourites toggleFavourites,
                                   UserSessionRepository userSessionRepository,
                                   TrackingService trackingService) {
        super(userSessionRepository, trackingService);
        this.getFavouriteAdsUseCase = getFavouriteAdsUseCase;
        this.toggleFavourites = toggleFavourites;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void stop() {
        // Cancels any page request still in flight before the base class stops. Toggle
        // subscriptions in disposables keep running.
        getFavouriteAdsUseCase.dispose();
        super.stop();
    }

    @Override
    protected void trackOnAdClicked(final AdItem item) {
    }

    @Override
    protected void updateAds(List<AdItem> ads) {
        // Appends rather than replaces, so each page adds to what earlier pages loaded. The view
        // then receives the whole accumulated list.
        this.ads.addAll(ads);
        showEmptyStateIfNeeded();
        view.updateList(this.ads);
        view.hideLoading();
    }

    @Override
    public void onAdFavClicked(final int position) {
        // Ignores a tap that arrives while the list has no items.
        if (ads.isEmpty()) {
            return;
        }

        // Stored before the request goes out so that the undo path and handleAddFavourite can
        // reuse it. A null result stops the action before anything is tracked.
        lastUnfavouritedAd = getSelectedAd(position);
        if (lastUnfavouritedAd == null) {
            return;
        }

        trackingService.itemTapUnfav(lastUnfavouritedAd, "profile");
        // The position travels with the payload so that the callback knows which row to remove or
        // reinsert once the server answers.
        toggleFavouriteAd(new FavouriteActionPayload(position, lastUnfavouritedAd.getId()));
    }

    @Override
    public void fetchAds() {
        // With a null cursor nothing is requested and isLoading is left untouched.
        if (cursor == null) {
            return;
        }
        // Set before executing; onNext clears it when a page arrives.
        isLoading = true;
        // The cursor is sent as a string together with the logged-in user's id, so a logged user
        // must be present here.
        GetFavouriteAdsUseCase.Params params = new GetFavouriteAdsUseCase.Params(userSessionRepository.getLoggedUser().getId(), String.valueOf(cursor));
        getFavouriteAdsUseCase.execute(getAdsObserver(), params);
    }

    @Override
    public void undoRemovedAd(final int position) {
        // There is nothing to restore unless an ad was unfavourited and has not been re-added yet.
        if (lastUnfavouritedAd == null) {
            return;
        }

        trackingService.itemTapFav(lastUnfavouritedAd, "profile");
        // Sends the same toggle request. A true answer routes to handleAddFavourite, which
        // reinserts the remembered ad at position.
        toggleFavouriteAd(new FavouriteActionPayload(position, lastUnfavouritedAd.getId()));
    }

    private void toggleFavouriteAd(final FavouriteActionPayload favouriteActionPayload) {
        // The request runs on the io scheduler and its result arrives on the main thread, because
        // both callbacks touch ads and the view.
        disposables.add(
                toggleFavourites.invoke(favouriteActionPayload.getAdId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                isFavourite -> {
                                    // The emitted flag decides the outcome: true puts the row
                                    // back, false removes it.
                                    if (isFavourite) {
                                        handleAddFavourite(favouriteActionPayload.getPosition());
                                    } else {
                                        handleRemoveFavourite(favouriteActionPayload.getPosition());
                                    }
                                },
                                error -> {
                                    // An IOException is reported as lost connectivity and any
                                    // other error as a server error. In both cases ads is left
                                    // unchanged.
                                    if (error instanceof IOException) {
                                        view.showNoConnectionError();
                                    } else {
                                        view.showServerError();
                                    }
                                }
                        )
        );
    }

    private void handleAddFavourite(int position) {
        // Inserts at the original index. For example, undoing a removal at position 2 puts the ad
        // back at index 2 and shifts later items down by one.
        ads.add(position, lastUnfavouritedAd);
        view.addAd(position);
        lastUnfavouritedAd = null;
    }

    private void handleRemoveFavourite(int position) {
        // The list is updated before the view is told which row to remove. The empty view is then
        // shown if that was the last item.
        ads.remove(position);
        view.updateList(ads);
        view.removeAd(position);
        showEmptyStateIfNeeded();
    }

    /**
     * Each call returns a new observer bound to this presenter's state.
     */
    UseCaseObserver<AdItemListing> getAdsObserver() {
        return new UseCaseObserver<AdItemListing>() {
            @Override
            public void onNext(AdItemListing adList) {
                // Stores the next-page cursor from the listing for the following fetchAds call.
                updateCursor(adList.getCursor());
                isLoading = false;
                updateAds(adList.getAds());
            }

            @Override
            public void onNetworkException(IOException e) {
                view.hideLoading();
                view.showNoConnectionError();
            }

            @Override
            public void onUnknownException(Throwable exception) {
                view.hideLoading();
                view.showServerError();
            }
        };
    }

    /**
     * Shows the empty view when ads has no items; this method never hides it.
     */
    protected void showEmptyStateIfNeeded() {
        if (ads.isEmpty()) {
            view.showEmptyView();
        }
    }

    /**
     * Clears rather than disposes the toggle subscriptions, so the container stays usable for
     * later toggles.
     */
    public void dispose() {
        disposables.clear();
    }
}
