/*
 * Hosts the tabbed "my ads" screen: a ViewPager fed by a pager adapter, tabs linked to it, and a
 * toolbar set as the action bar. The screen is only built when a user is logged in. A result for
 * request code 666 rebuilds it. A single tab listener reports taps on the first two tabs to the
 * tracking service.
 */
package olx.com.delorean.fragments.myads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

import olx.com.delorean.adapters.myads.MyAdsPagerAdapter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.view.base.BaseFragment;

public class MyAdsFragment extends BaseFragment {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Both services are filled by injection in onCreate before initializeViews can use them.
     */
    UserSessionRepository userSessionRepository;
    TrackingService trackingService;

    private MyAdsPagerAdapter pagerAdapter;

    /**
     * Kept as one final instance so initializeViews can remove exactly the listener it added
     * earlier.
     */
    private final MyAdsTabListener tabListener = new MyAdsTabListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Built on attach with the child fragment manager, so the pages are owned by this
        // fragment, not the activity.
        pagerAdapter = new MyAdsPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 666 triggers a rebuild; every other result is passed to super and
        // ignored here.
        if (requestCode == 666) {
            initializeViews();
        }
    }

    public void setActionBarTitle() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(R.string.title_my_ads);
            }
        }
    }

    @Override
    protected void initializeViews() {
        // When nobody is logged in, the pager gets no adapter and the tabs stay unlinked.
        if (userSessionRepository.isUserLogged()) {
            pager.setAdapter(pagerAdapter);
            pager.setOffscreenPageLimit(0);
            tabLayout.setupWithViewPager(pager);
            setActionBarTitle();
            // The same listener is removed first, so a rebuild after request 666 keeps only one.
            tabLayout.removeOnTabSelectedListener(tabListener);
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_ads;
    }

    class MyAdsTabListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Position 0 logs the ads tab and 1 the favourites tab; any other position is not
            // tracked.
            if (tab.getPosition() == 0) {
                trackingService.myAdsSelectedTab("my_ads_tap_ads");
            }
            if (tab.getPosition() == 1) {
                trackingService.myAdsSelectedTab("my_ads_tap_favourites");
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    }
}
