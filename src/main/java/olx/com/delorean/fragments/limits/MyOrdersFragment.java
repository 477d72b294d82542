/*
 * Shows the user's orders as tabs backed by a ViewPager and forwards page changes to
 * MyOrdersPresenter. newInstance packs the feature origin and the order status into the arguments,
 * and onCreate reads them back before injection. initializeViews then wires the pager, the tabs
 * and the page listener, and picks the starting page from the status. The presenter must be
 * assigned before initializeViews runs, because that method calls it first.
 */
package olx.com.delorean.fragments.limits;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

import olx.com.delorean.adapters.monetization.OrderStatusPagerAdapter;
import olx.com.delorean.domain.monetization.listings.contract.MyOrdersContract;
import olx.com.delorean.domain.monetization.listings.presenter.MyOrdersPresenter;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.view.base.BaseFragment;

public class MyOrdersFragment extends BaseFragment implements MyOrdersContract.View {

    @BindView(R.id.orders_tab_layout)
    protected TabLayout mTabLayout;
    @BindView(R.id.orders_view_pager)
    protected ViewPager mViewPager;

    public MyOrdersPresenter mMyOrdersPresenter;

    private OrderStatusType mOrderStatusType;
    private FeatureOrigin mFeatureOrigin;

    /**
     * The keys "origin" and "order_type" must match the ones read in readBundle.
     */
    public static MyOrdersFragment newInstance(FeatureOrigin featureOrigin, OrderStatusType orderStatusType) {
        MyOrdersFragment fragment = new MyOrdersFragment();
        Bundle args = new Bundle();
        args.putSerializable("origin", featureOrigin);
        args.putSerializable("order_type", orderStatusType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeViews() {
        mMyOrdersPresenter.setView(this);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new OrderStatusPagerAdapter(getChildFragmentManager(), getContext(), mFeatureOrigin));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mMyOrdersPresenter.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Runs after the listener is added, so that jumping to page 1 or 2 reaches the presenter
        // through onPageSelected.
        setCurrentItem();
    }

    private void setCurrentItem() {
        // A null status, for example when no arguments were set, throws NullPointerException in
        // this switch.
        switch (mOrderStatusType) {
            case SCHEDULED:
                mViewPager.setCurrentItem(1);
                break;
            case EXPIRED:
                mViewPager.setCurrentItem(2);
                break;
            default:
                // The pager already shows page 0, so selecting it would not fire onPageSelected,
                // and the presenter is told directly instead.
                mMyOrdersPresenter.onPageSelected(0);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readBundle(getArguments());
        getNetComponent().inject(this);
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            mFeatureOrigin = (FeatureOrigin) bundle.getSerializable("origin");
            mOrderStatusType = (OrderStatusType)bundle.getSerializable("order_type");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_orders;
    }
}
