/*
 * Shows one tab's list of consumption packages for a given order status, with a progress bar and
 * an empty or error view. newInstance stores the status and the origin in the arguments, and
 * onCreate reads them before injection. initializeViews builds the adapter, attaches the empty
 * view and asks OrderStatusPresenter to load data. The presenter then drives the view through the
 * contract methods, while adapter row events and the error view's button are handed back to it.
 */
package olx.com.delorean.fragments.limits;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.adapters.monetization.OrderStatusAdapter;
import olx.com.delorean.domain.monetization.listings.contract.OrderStatusContract;
import olx.com.delorean.domain.monetization.listings.entity.City;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.presenter.OrderStatusPresenter;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.limits.MyOrderEmptyView;

public class OrderStatusFragment extends BaseFragment implements OrderStatusAdapter.OrderStatusListener,
        OrderStatusContract.View, MyOrderEmptyView.OnButtonClickListener {

    @BindView(R.id.rv_user_orders)
    public RecyclerViewWithEmptyView mOrdersRecyclerView;
    @BindView(R.id.order_progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_error_view)
    public MyOrderEmptyView mErrorView;

    public OrderStatusPresenter mOrderStatusPresenter;

    private OrderStatusAdapter mOrderStatusAdapter;
    public OrderStatusType mOrderStatusType;
    private FeatureOrigin mFeatureOrigin;

    /**
     * Uses the key "order_status" for the status, not the "order_type" key that MyOrdersFragment
     * uses, and readBundle must read the same keys.
     */
    public static OrderStatusFragment newInstance(OrderStatusType orderStatusType, FeatureOrigin featureOrigin) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle args = new Bundle();
        args.putSerializable("order_status", orderStatusType);
        args.putSerializable("origin", featureOrigin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readBundle(getArguments());
        getNetComponent().inject(this);
    }


    private void readBundle(Bundle bundle) {
        // Without arguments both fields stay null and are passed on as null to the adapter and to
        // loadData.
        if (bundle != null) {
            mOrderStatusType = (OrderStatusType) bundle.getSerializable("order_status");
            mFeatureOrigin = (FeatureOrigin) bundle.getSerializable("origin");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_status;
    }

    @Override
    protected void initializeViews() {
        mOrderStatusPresenter.setView(this);
        // The adapter starts with an empty list, and rows arrive later through populatePackages.
        mOrderStatusAdapter = new OrderStatusAdapter(getContext(), new ArrayList<ConsumptionPackage>(), mOrderStatusType);
        mOrderStatusAdapter.setListener(this);
        mOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrdersRecyclerView.setHasFixedSize(true);
        mOrdersRecyclerView.setAdapter(mOrderStatusAdapter);
        mErrorView.setOnButtonClickListener(this);
        mOrdersRecyclerView.setEmptyView(mErrorView);
        mOrdersRecyclerView.setEmptyViewNeedToShow(true);
        // Loading starts only once the view, the adapter and the empty view are wired, so any
        // result the presenter delivers has somewhere to go.
        mOrderStatusPresenter.loadData(mOrderStatusType, mFeatureOrigin);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void populatePackages(ArrayList<ConsumptionPackage> packages) {
        // The adapter is null until initializeViews runs, so packages passed in before that are
        // dropped.
        if (mOrderStatusAdapter != null) {
            mOrderStatusAdapter.setOrders(packages);
        }
    }


    @Override
    public void showNoConnectionError() {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.showConnectionError();
        // Unlike populatePackages, this method and showServerError use the adapter without a null
        // check, so they expect initializeViews to have run.
        mOrderStatusAdapter.clearOrders();
    }

    @Override
    public void showServerError() {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.showServerError();
        mOrderStatusAdapter.clearOrders();
    }

    @Override
    public void setEmptyViewStatus(OrderStatusType type) {
        mErrorView.setStatus(type);
    }

    @Override
    public void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        // Stops the presenter each time the fragment pauses, and nothing in this class restarts it
        // on resume.
        mOrderStatusPresenter.stop();
        super.onPause();
    }

    @Override
    public void onRepeatPurchaseClickListener(int position) {
        // The adapter reports only the row position, and the presenter is handed that index as it
        // is.
        mOrderStatusPresenter.onRepeatPurchaseClick(position);
    }

    @Override
    public String getCategoryLabel(int category) {
        // These label lookups let the adapter format its rows through this listener without
        // holding the presenter itself.
        return mOrderStatusPresenter.getCategoryLabel(category);
    }

    @Override
    public String getCountryLabel() {
        return mOrderStatusPresenter.getCountry();
    }

    @Override
    public String getLocationLabel(ArrayList<City> cities) {
        return mOrderStatusPresenter.getLocationLabel(cities);
    }

    @Override
    public void OnPrimaryButtonClick() {
        // The error view's primary button acts as a retry and goes to the presenter's try-again
        // handler.
        mOrderStatusPresenter.onTryAgainButtonClick();
    }
}
