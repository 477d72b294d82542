/*
 * Hosts a tabbed ViewPager of follow lists whose pages come from FollowPagerAdapter. onCreate
 * injects the presenter and passes it the list name and user id taken from the activity's intent.
 * initializeViews starts the presenter, wires the pager and its page listener, links the tabs, and
 * selects the tab the presenter reports. Page changes go to the presenter, which calls back
 * through the view contract to set the adapter's current tab or refresh the current page's title.
 * An unfollow from the dialog passes the user id on to the adapter.
 */
package olx.com.delorean.view.follow;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

import olx.com.delorean.adapters.FollowPagerAdapter;
import olx.com.delorean.dialog.UnfollowDialog;
import olx.com.delorean.domain.follow.contract.FollowContainerContract;
import olx.com.delorean.domain.follow.presenter.FollowContainerPresenter;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.view.base.BaseFragment;

public class FollowContainerFragment extends BaseFragment implements UnfollowDialog.UnfollowListener, FollowContainerContract.View {

    @BindView(R.id.follow_list_tabs) TabLayout tabLayout;
    @BindView(R.id.follow_list_container) ViewPager pager;

    FollowContainerPresenter presenter;

    private FollowPagerAdapter pagerAdapter;

    private int measuredTabHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadArguments, which uses the presenter.
        getNetComponent().inject(this);
        loadArguments();
    }

    public FollowContainerPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_follow;
    }

    protected void loadArguments(){
        // getStringExtra yields null when an extra is absent, and that null is passed on to the
        // presenter.
        getPresenter().setListSelected(getNavigationActivity().getIntent().getStringExtra("my_network_list"));
        getPresenter().setUserId(getNavigationActivity().getIntent().getStringExtra("follow_user_id"));
    }

    @Override
    protected void initializeViews() {
        getPresenter().setView(this);
        getPresenter().start();

        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        pager.setOffscreenPageLimit(2);
        pagerAdapter = new FollowPagerAdapter(getActivity().getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int state) { }

            @Override public void onPageScrolled(int arg0, float arg1, int arg2) { }

            @Override
            public void onPageSelected(int position) {
                getPresenter().onPageSelected(position);
            }
        });

        // The tabs take their count and titles from the adapter, so this must follow setAdapter.
        tabLayout.setupWithViewPager(pager);

        // runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
        // it.
        getNavigationActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                measureTabLayout(tabLayout);
            }
        });
        // Selecting a tab also moves the pager. An index with no matching tab gives null and is
        // ignored.
        selectCurrentTab(tabLayout);
    }

    private void selectCurrentTab(TabLayout layout) {
        TabLayout.Tab tabToSelect = layout.getTabAt(getPresenter().getSelectedTab());
        if (tabToSelect != null) {
            tabToSelect.select();
        }
    }

    @Override
    public void setAdapterCurrentFragmentIndex(int position) {
        pagerAdapter.setCurrentTab(position);
    }

    @Override
    public void updateActionBarTitleForCurrentFragment() {
        pagerAdapter.getCurrentFragment().updateActionBarTitle();
    }

    private void measureTabLayout(View tabHolderView) {
        // A MeasureSpec of 0 is UNSPECIFIED, so the tab strip reports its natural size regardless
        // of its parent.
        tabHolderView.measure(0, 0);
        // This value includes the measured-state bits, not only the pixel height.
        measuredTabHeight = tabHolderView.getMeasuredHeightAndState();
    }

    @Override
    public void onUnfollow(String user_id) {
        // The unfollowed user's id goes to the pager adapter for its pages to update.
        pagerAdapter.applyQuery(user_id);
    }

    @Override
    public void setOriginSocialFollowing(String origin) {
        // Stores the origin on the shared tracking-context singleton, so it outlives this
        // fragment.
        TrackingContextImpl.getInstance().setOriginSocialFollowing(origin);
    }
}
