package olx.com.delorean.activities;

import android.os.Bundle;

import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.splash.country.CountrySelectionFragment;

/**
 * Hosts the country picker; the fragment sets the result ("country" JSON, or 1000 on error) and
 * finishes this activity.
 */
public class CountrySelectionActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new CountrySelectionFragment(), true);
        }
    }
}
