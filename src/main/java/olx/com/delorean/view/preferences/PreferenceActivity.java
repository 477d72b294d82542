/*
 * Hosts the preferences screens: it starts on a PreferenceFragment and, when a query string
 * arrives through StringCallback, adds the matching detail fragment. Back and up navigation are
 * gated by the fragment currently in R.id.container, which must be a BaseFragment that agrees to
 * go back.
 */
package olx.com.delorean.view.preferences;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.letgo.ar.R;

import olx.com.delorean.listeners.StringCallback;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.preferences.android.PreferenceAndroidFragment;
import olx.com.delorean.view.preferences.country.PreferenceCountryFragment;
import olx.com.delorean.view.preferences.customHeaders.PreferenceCustomHeadersFragment;
import olx.com.delorean.view.preferences.debug.PreferenceDebugFragment;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentFragment;
import olx.com.delorean.view.preferences.log.PreferenceLogFragment;
import olx.com.delorean.view.preferences.preference.PreferenceFragment;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragment;

public class PreferenceActivity extends BaseFragmentActivity implements StringCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // The root list is shown through showFragment, while each detail screen goes through
        // addFragment in showPreferenceFragment.
        showFragment(new PreferenceFragment(), false);
    }

    @Override
    public void onQuery(String query) {
        showPreferenceFragment(query);
    }

    /**
     * Unknown queries keep the default PreferenceFragment: "log" opens PreferenceLogFragment, but
     * "foo" adds another PreferenceFragment. A null query throws NullPointerException from the
     * string switch.
     */
    protected void showPreferenceFragment(String query) {
        BaseFragment detailFragment = new PreferenceFragment();
        switch (query) {
            case "android":
                detailFragment = new PreferenceAndroidFragment();
                break;
            case "log":
                detailFragment = new PreferenceLogFragment();
                break;
            case "environment":
                detailFragment = new PreferenceEnvironmentFragment();
                break;
            case "country":
                detailFragment = new PreferenceCountryFragment();
                break;
            case "debug":
                detailFragment = new PreferenceDebugFragment();
                break;
            case "relevance":
                detailFragment = RelevanceHiddenFeatureFragment.newInstance();
                break;
            case "custom_headers":
                detailFragment = new PreferenceCustomHeadersFragment();
                break;
        }
        addFragment(detailFragment);
    }

    @Override
    public void onBackPressed() {
        // If the current fragment is not a BaseFragment, or it refuses, the press is swallowed and
        // nothing happens.
        if (canGoBack()) {
            super.onBackPressed();
        }
    }

    protected boolean canGoBack() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof BaseFragment && ((BaseFragment) fragment).canDoOnBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true without navigating when going back is refused, so the up press counts as
        // handled.
        return !canGoBack() || super.onSupportNavigateUp();
    }

}
