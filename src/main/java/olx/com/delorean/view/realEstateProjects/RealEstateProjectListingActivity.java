package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;

import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Hosts the list of real-estate projects. The intent's "pageUrl", "filter_params", "source" and
 * "categoryId" extras are handed to the list fragment.
 */
public class RealEstateProjectListingActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        if (savedInstanceState == null) {
            showFragment(RealEstateProjectListingFragment.newInstance(getIntent().getExtras()), true);
        }
    }
}
