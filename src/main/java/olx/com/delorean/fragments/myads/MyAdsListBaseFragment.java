/*
 * Base screen for a paged list of the user's ads, with subclasses choosing the adapter and
 * presenter. initializeViews attaches the view, sets up the list and scroll listener, then starts
 * the presenter. Scrolling near the end asks the presenter for more ads. Loading, error and empty
 * states toggle the loading view and empty view. Taps, long taps and favourite taps go to the
 * presenter, and onPause stops it.
 */
package olx.com.delorean.fragments.myads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.adapters.myads.MyAdsBaseAdapter;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.myads.contract.MyAdsListBaseContract;
import olx.com.delorean.domain.myads.presenter.MyAdsListBasePresenter;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.listeners.AdClickListener;
import olx.com.delorean.view.AdsEmptyView;
import olx.com.delorean.view.base.BaseFragment;

public abstract class MyAdsListBaseFragment extends BaseFragment implements AdClickListener, MyAdsListBaseContract.View {
    @BindView(R.id.ads_empty_view)
    protected AdsEmptyView emptyView;
    @BindView(R.id.loading)
    protected View loading;
    @BindView(R.id.ads_list)
    protected RecyclerView adsList;

    /**
     * Created inside setupListView, so calls that use it are only valid after initializeViews.
     */
    protected MyAdsBaseAdapter adapter;

    protected abstract MyAdsBaseAdapter createAdapter();

    /**
     * May be called repeatedly, so subclasses should return the same presenter each time.
     */
    protected abstract MyAdsListBasePresenter getPresenter();


    @Override
    public void onPause() {
        // The presenter is stopped before super.onPause so it halts while the view is still
        // attached.
        getPresenter().stop();
        super.onPause();
    }

    @Override
    protected void initializeViews() {
        // The view is set and the list built before start, so presenter callbacks find a ready
        // adapter.
        getPresenter().setView(this);
        setupListView();
        loadData();
    }

    @Override
    public void onClick(int position) {
        getPresenter().onAdClicked(position);
    }

    @Override
    public void onLongClick(int position) {
        // Long clicks reach the presenter only when the stored preference is on; false is the
        // default if unset.
        if(AppPreferences.isAdLongClick(false)) {
            getPresenter().onAdLongClicked(position);
        }
    }

    @Override
    public void onFavClick(int position) {
        getPresenter().onAdFavClicked(position);
    }

    @Override
    public void showLoading() {
        // The loading view may be null after unbind, so updates are skipped then.
        if(loading != null) {
            // The empty view is hidden whenever loading starts, clearing any earlier error state.
            emptyView.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if(loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateList(List<AdItem> adItemList) {
        adapter.setItems(adItemList);
    }

    @Override
    public void showNoConnectionError() {
        emptyView.setConnectionErrorStatus();
        emptyView.setVisibility(View.VISIBLE);
        // Items are cleared so the error view is not shown over stale ads.
        adapter.clearItems();
    }

    @Override
    public void showServerError() {
        emptyView.setGenericErrorStatus();
        emptyView.setVisibility(View.VISIBLE);
        adapter.clearItems();
    }

    @Override
    public void openItemDetailsPage(AdItem adItem) {
        // Opened for a result so the item details activity can report back under its result code.
        startActivityForResult(IntentFactory2.getItemDetailsIntent(adItem), Constants.ActivityResultCode.ITEM_DETAILS);
    }

    @Override
    public void showAdIdToast(String adId) {
        Toast.makeText(getContext(), adId, Toast.LENGTH_LONG).show();
    }


    /* Private Methods */

    private void setupListView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        adsList.setLayoutManager(linearLayoutManager);
        adsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and scrolls during an active load never trigger a fetch.
                if (dy < 0 || getPresenter().isLoading()) {
                    return;
                }

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                // With 5 visible, first visible at 12 and 20 total, 5+12+3=20 reaches the total,
                // so more ads load three items before the end.
                boolean loadMoreItems = visibleItemCount + pastVisibleItems + 3 >= totalItemCount;

                // findFirstVisibleItemPosition returns -1 when nothing is visible, which is
                // excluded here.
                if (loadMoreItems && pastVisibleItems >= 0) {
                    getPresenter().fetchAds();
                }
            }
        });
        // The adapter comes from the subclass and is set after the scroll listener is registered.
        adapter = createAdapter();
        adsList.setAdapter(adapter);
        adsList.setNestedScrollingEnabled(false);
    }


    private void loadData() {
        getPresenter().start();
    }
}
