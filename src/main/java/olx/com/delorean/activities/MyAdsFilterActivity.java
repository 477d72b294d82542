/*
 * Shows MyAdsFilterFragment, built from this activity's intent extras, and finishes with the
 * chosen filter as its result.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.os.Bundle;

import olx.com.delorean.fragments.myads.MyAdsFilterFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Hosts the my-ads filter list. The chosen filter goes back as "my_ads_selected_filter_key" and
 * "my_ads_selected_filter_value".
 */
public class MyAdsFilterActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the fragment is created, so the activity's injected members are
        // set by the time the fragment starts.
        getApplicationComponent().inject(this);
        if (savedInstanceState == null) {
            showFragment(MyAdsFilterFragment.newInstance(getIntent().getExtras()), true);
        }
    }

    public void returnSelectedFilter(String key, String value) {
        Intent data = new Intent();
        data.putExtra("my_ads_selected_filter_key", key);
        data.putExtra("my_ads_selected_filter_value", value);
        // The result is set before finish, so the caller receives RESULT_OK with both extras.
        setResult(RESULT_OK, data);
        finish();
    }
}
