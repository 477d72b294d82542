/*
 * Shows a profile's ads, either published or favourites, in a paging grid. initializeViews reads
 * the fragment arguments, builds the list, and creates an AdListState and a GetAdsRequest for the
 * chosen type. Load-more callbacks and connectivity broadcasts call retrieveAds, which copies the
 * state's cursor into the request and sends it to either the published-ads use case or the
 * favourites repository. Both success paths pass the response to AdListState through setAds.
 * updateCurrentListOfAds then refills currentAds, the list the adapter holds, and refreshes the
 * list. Taps open item details or toggle a favourite, with login first when logged out, and the
 * details result can delete an ad or mark it sold in the published list.
 */
package olx.com.delorean.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.adapters.AdAdapter;
import olx.com.delorean.adapters.ListingWidgetAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.listing.AdListState;
import olx.com.delorean.domain.entity.listing.AdRequestType;
import olx.com.delorean.domain.entity.listing.ListingWidget;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase;
import olx.com.delorean.domain.interactor.ToggleFavouriteAdUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.network.requests.GetAdsRequest;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.AdsEmptyView;
import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.ad.AdFavView;
import olx.com.delorean.view.base.BaseFragment;

public class ProfileAdListFragment extends BaseFragment implements ListingWidgetAdapter.ListingClickListener,
        RecyclerViewWithEmptyView.LoadMoreListener {

    /**
     * ProfileAdListFragment_ViewBinding fills these four views by id and sets them back to null in
     * unbind, which is why hideLoading null-checks loading.
     */
    @BindView(R.id.profile_progress_bar)
    View loading;
    @BindView(R.id.profile_empty_view)
    AdsEmptyView emptyView;
    @BindView(R.id.profile_list)
    RecyclerViewWithEmptyView ads;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    /**
     * Read from the arguments; it picks the column count in getLayoutManager and decides whether
     * the empty view names another user.
     */
    private boolean ownProfile = false;
    /**
     * Holds a Constants.ProfileArguments.ListType value, which getAdRequestType maps to an
     * AdRequestType.
     */
    private int listType;

    /**
     * Filled by ProfileAdListFragment_MembersInjector when onCreate calls
     * getComponent().inject(this), so it is usable only after onCreate.
     */
    protected @Inject
    GetPublishedAdsUseCase getPublishedAdsUseCase;
    /**
     * Not injected: onCreate takes it from the session component; it serves favourites pages and
     * the favourite-status lookup after a toggle.
     */
    private FavouritesRepository repository;
    protected @Inject FeatureToggleService featureToggleService;
    protected @Inject TrackingService trackingService;
    protected @Inject ToggleFavouriteAdUseCase toggleFavouriteAdUseCase;

    private AdAdapter adAdapter;
    /**
     * Stays null until initializeViews; it owns the accumulated ads, the paging cursor and the
     * keep-loading flag.
     */
    private AdListState adListState = null;
    /**
     * Last value returned by handleAdResponse; hideFooter uses it to keep the loading footer shown
     * while more pages are expected.
     */
    private boolean loadingActive;
    /**
     * setupListView hands this exact instance to the adapter, so it is cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<ListingWidget> currentAds = new ArrayList<>();
    /**
     * Reused for every page; retrieveAds overwrites its cursor before each fetch.
     */
    private GetAdsRequest request = null;

    /**
     * Fires on any connectivity change while the fragment is resumed and retries the next page if
     * the adapter reports more can load.
     */
    private BroadcastReceiver brConnectionChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adAdapter.canLoadMore()) {
                onLoadMore();
            }
        }
    };

    /**
     * Favourites path: passes ads, cursor, total and links to the state, and the returned flag
     * decides the footer.
     */
    private void setAds(AdItemListing adItemListing) {
        if (adListState != null) {
            loadingActive = adListState.handleAdResponse(adItemListing.getAds(), adItemListing.getCursor(), adItemListing.getTotal(), adItemListing.getLinks());
        }
        updateCurrentListOfAds();
        hideFooter(loadingActive);

    }

    /**
     * Published path: next comes from getNextPageUrl, so an empty string tells the state that no
     * page follows.
     */
    private void setAds(List<AdItem> adItemListing, String next) {
        if (adListState != null) {
            loadingActive = adListState.handleAdResponse(adItemListing, next);
        }
        updateCurrentListOfAds();
        hideFooter(loadingActive);
    }

    /**
     * Enables load-more from the state's keep-loading flag, then copies the state's list into
     * currentAds.
     */
    private void updateCurrentListOfAds() {
        ads.setLoadMoreEnabled(adListState.isKeepLoading());
        currentAds.clear();
        currentAds.addAll(adListState.getCurrentAdsList());

        if (!ownProfile) {
            adAdapter.refresh();
        }
        // The empty-view status is set only once a request has completed and the list is still
        // empty, so the first screen before any fetch gets no status.
        if (adListState.hadAtLeastARequest() && currentAds.isEmpty() && emptyView != null) {
            emptyView.setStatus(adListState.getEmptyViewStatus());
        }
        adAdapter.refresh();
        hideLoading();
    }

    /**
     * Passing true shows the footer. The guard skips the call when the fragment is detached or the
     * adapter is not yet created.
     */
    private void hideFooter(boolean loading) {
        if (isAdded() && adAdapter != null) adAdapter.setHasFooter(loading);
    }

    /**
     * For example, an own profile on the PUBLISHED list gets 1 column; favourites or another
     * user's published ads get 2.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        int numberColumns = ownProfile && listType == Constants.ProfileArguments.ListType.PUBLISHED ? 1 : 2;
        return new StaggeredGridLayoutManager(numberColumns, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the state's current list, which has the same order as currentAds; the
        // cast expects every entry to be an AdItem.
        if (!isAdListStateEmpty()) {
            AdItem ad = (AdItem) adListState.getCurrentAdsList().get(position);
            view.setPressed(true);
            // The ITEM_DETAILS result is handled in onActivityResult, which can delete the ad or
            // mark it sold.
            startActivityForResult(IntentFactory2.getItemDetailsIntent(ad), Constants.ActivityResultCode.ITEM_DETAILS);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The ad id is toasted only when AppPreferences.isAdLongClick returns true.
        if (AppPreferences.isAdLongClick(false)) {
            AdItem ad = (AdItem) adListState.getCurrentAdsList().get(position);
            Toast.makeText(getContext(), ad.getId(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFavClick(View view, int position) {
        if (!isAdListStateEmpty()) {
            AdItem ad = (AdItem) adListState.getCurrentAdsList().get(position);
            // The tap is tracked before the login check, so logged-out taps are tracked too.
            trackingService.itemTapFav(ad, "profile");
            if (!AppPreferences.isUserLoggedIn()) {
                // Records "favourite" as the login origin before opening the login screen.
                TrackingContextImpl.getInstance().setOriginLoginFlow("favourite");
                startActivityForResult(LoginActivity.getLoginIntent(), Constants.ActivityResultCode.LOGIN_FAVOURITES);
            } else {
                toggleFavouriteAd(ad, view);
            }
        }
    }

    /**
     * Called from onPause; each use case is disposed only if present and not already disposed.
     */
    private void disposeObserver() {
        if (getPublishedAdsUseCase != null && !getPublishedAdsUseCase.isDisposed()) {
            getPublishedAdsUseCase.dispose();
        }
        if (toggleFavouriteAdUseCase != null && !toggleFavouriteAdUseCase.isDisposed()) {
            toggleFavouriteAdUseCase.dispose();
        }
    }

    private boolean isAdListStateEmpty() {
        return adListState.getCurrentAdsList().isEmpty();
    }

    /**
     * Invoked by the list through setOnLoadMoreListener and by the connectivity receiver.
     */
    @Override
    public void onLoadMore() {
        retrieveAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initializeViews or any fetch touches the use cases.
        getComponent().inject(this);
        repository = DeloreanApplication.getInstance().getSessionComponent().getFavouritesRepository();

    }

    @Override
    protected void initializeViews() {
        // The arguments must be present; a missing boolean reads as false, and a missing "type"
        // gives 0.
        listType = this.getArguments().getInt("type");
        ownProfile = this.getArguments().getBoolean("own_profile");
        String userId = this.getArguments().getString("user_id");
        String userName = this.getArguments().getString("user_name");

        // Must run after listType and ownProfile are set, because getLayoutManager reads both.
        setupListView();
        // listType must be PUBLISHED or FAVOURITES; any other value gives a null type, and
        // switching on it in retrieveAds throws.
        this.adListState = new AdListState(getAdRequestType());
        // The request gets the same type as the state, and retrieveAds switches on it.
        this.request = new GetAdsRequest(getAdRequestType(), userId);

        // Only another user's profile gets an empty view that mentions userName.
        if (!ownProfile) {
            adListState.setEmptyViewForOthers(userName);
        }
    }

    private void retrieveAds() {
        // A null state cursor becomes "0", so the first page asks from 0; a cursor of 40 becomes
        // "40".
        request.setCursor(getCursor(adListState.getCursor()));
        switch (request.getType()) {
            case FAVOURITES:
                getFavorites(request);
                break;
            case PUBLISHED:
                getPublishedAds(request);
                break;
        }
    }

    // A non-empty value signals that more pages remain after the given cursor.
    private String getNextPageUrl(String cursor, Long total) {
        // For example, cursor "20" with total 45 gives "1" (more pages), while cursor "45" with
        // total 45 or a null cursor gives "".
        if (cursor != null && Long.valueOf(cursor) < total) {
            return "1";
        } else {
            return "";
        }
    }

    private String getCursor(Long cursor) {
        return cursor == null ? "0" : String.valueOf(cursor);
    }

    /**
     * Unlike the published path, this reads the cursor from the state again, so the first
     * favourites page is asked for with a null cursor rather than "0".
     */
    private void getFavorites(GetAdsRequest request) {

        String cursor = null;
        if (adListState.getCursor() != null) {
            cursor = adListState.getCursor().toString();
        }
        // Results go to the two Consumers below, one for success and one for any error.
        repository.getFavouriteAds(request.getUserId(), cursor)
                .subscribe(getGetFavouritesSuccessCallback(), getGetFavouritesOnErrorCallback());
    }

    private void getPublishedAds(final GetAdsRequest request) {

        getPublishedAdsUseCase
                .execute(new UseCaseObserver<AdItemListing>() {
                             @Override
                             public void onNext(AdItemListing adItemListing) {
                                 if (isAdded()) {
                                     // setAds runs before the state cursor moves; for example, a
                                     // response cursor "20" with total 45 keeps loading, and the
                                     // next retrieveAds sends "20".
                                     setAds(adItemListing.getAds(), getNextPageUrl(adItemListing.getCursor(), adItemListing.getTotal()));
                                     // An empty response cursor leaves the state cursor unchanged.
                                     if (!TextUtils.isEmpty(adItemListing.getCursor())) {
                                         adListState.setCursor(Long.valueOf(adItemListing.getCursor()));
                                     }
                                     if (!ownProfile) {
                                         hideLoading();
                                     }
                                 }
                             }

                             @Override
                             public void onNetworkException(IOException exception) {
                                 if (isAdded()) {
                                     hideLoading();
                                     emptyView.setConnectionErrorStatus();
                                     adAdapter.refresh();
                                 }
                             }

                             @Override
                             public void onUnknownException(Throwable throwable) {
                                 if (isAdded()) {
                                     hideLoading();
                                     emptyView.setGenericErrorStatus();
                                     adAdapter.refresh();
                                 }
                             }
                         },
                        new GetPublishedAdsUseCase.Params(request.getUserId(), 20, request.getCursor(), null)
                );
    }

    @NonNull
    private Consumer<Throwable> getGetFavouritesOnErrorCallback() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isAdded()) {
                    hideLoading();
                    emptyView.setConnectionErrorStatus();
                    adAdapter.refresh();
                }
            }
        };
    }

    @NonNull
    private Consumer<AdItemListing> getGetFavouritesSuccessCallback() {
        return new Consumer<AdItemListing>() {
            @Override
            public void accept(AdItemListing adItemListing) throws Exception {
                if (isAdded()) {
                    setAds(adItemListing);
                    if (!ownProfile) {
                        hideLoading();
                    }
                }
            }
        };
    }

    /**
     * Wires the list to this fragment as both the load-more listener and the click listener of the
     * adapter.
     */
    private void setupListView() {
        ads.setHasFixedSize(true);
        ads.setLayoutManager(getLayoutManager());
        ads.setOnLoadMoreListener(this);
        ads.setPageSize(20);
        adAdapter = new AdAdapter();
        ads.setAdapter(adAdapter);
        adAdapter.setListener(this);
        ads.setEmptyView(emptyView);
        // Keep touch events in the list instead of letting the parent intercept them.
        ads.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // setListings shares currentAds with the adapter, which is why updateCurrentListOfAds
        // refills that list instead of replacing it.
        ads.setEmptyViewNeedToShow(true);
        adAdapter.setListings(currentAds);
    }

    /**
     * Any listType other than PUBLISHED or FAVOURITES returns null.
     */
    private AdRequestType getAdRequestType() {
        AdRequestType type = null;
        switch (listType) {
            case Constants.ProfileArguments.ListType.PUBLISHED:
                type = AdRequestType.PUBLISHED;
                break;
            case Constants.ProfileArguments.ListType.FAVOURITES:
                type = AdRequestType.FAVOURITES;
                break;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.ActivityResultCode.ITEM_DETAILS) {
            String adId = data.getAction();
            boolean adDeleted = data.getBooleanExtra("deleted", false);
            // Deleting or marking an ad as sold only changes the published list, never
            // favourites.
            if (adDeleted && listType == Constants.ProfileArguments.ListType.PUBLISHED) {
                adListState.deleteAd(adId);
            }
            boolean markedAsSold = data.getBooleanExtra("mark_as_sold", false);
            if (markedAsSold && listType == Constants.ProfileArguments.ListType.PUBLISHED) {
                adListState.updateSoldStatus(adId);
            }
            // Runs for every OK details result, even when nothing changed, and re-copies the list.
            updateCurrentListOfAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on the application context here and unregistered in onPause,
        // so the two calls must stay paired.
        DeloreanApplication.getAppContext().registerReceiver(brConnectionChange, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        // The use cases are disposed before the fragment finishes pausing, so no callback starts
        // work while the fragment is paused.
        disposeObserver();
        super.onPause();
        DeloreanApplication.getAppContext().unregisterReceiver(brConnectionChange);
    }

    private void toggleFavouriteAd(AdItem ad, View view) {
        toggleFavouriteAdUseCase.execute(getToggleFavouriteAdObserver(ad, view),
                ToggleFavouriteAdUseCase.Params.with(AppPreferences.getUserIdLogged(), ad.getId()));
    }

    /**
     * view must be an AdFavView, because onNext casts it to show the new state.
     */
    private UseCaseObserver<List<String>> getToggleFavouriteAdObserver(final AdItem ad, final View view) {
        return new UseCaseObserver<List<String>>() {
            @Override
            public void onNext(List<String> lastFavourites) {
                // The new state is read back from the repository instead of flipping the old
                // value.
                final boolean isFavouriteAd = repository.isAdFavourite(ad.getId());
                ((AdFavView) view).showFavourite(isFavouriteAd);
                // The snackbar shows only when the ad is now a favourite and the returned
                // favourites list is non-empty.
                if (!lastFavourites.isEmpty() && isFavouriteAd) {
                    SnackbarUtils.showSnackbar(mainLayout, getString(R.string.saved_in_ads_menu, getString(R.string.title_my_ads)), Snackbar.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
            }
        };
    }

    private void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_profile_ad;
    }

    /**
     * onCreate calls inject on the ViewComponent returned here.
     */
    public ViewComponent getComponent() {
        return getNetComponent();
    }
}
