/*
 * Shows the learn-more fragment for a moderated ad and ends with a result for the caller. The
 * fragment is built from this activity's intent extras. Cancel ends with RESULT_CANCELED and no
 * data. Edit and delete end with RESULT_OK and an intent that carries the same ad back, plus one
 * true flag naming the action.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.os.Bundle;

import olx.com.delorean.fragments.myads.MyAdsLearnMoreFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Explains a moderated ad. Edit and delete go back to my ads with the ad under "currentAd" and
 * the flag "my_ads_edit_moderated" or "my_ads_delete_moderated".
 */
public class MyAdsLearnMoreActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // The fragment is added only on a first start; after recreation the restored fragment is
        // kept.
        if (savedInstanceState == null) {
            showFragment(MyAdsLearnMoreFragment.newInstance(getIntent().getExtras()), true);
        }
    }

    public void onCancelClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onEditClicked() {
        returnResult("my_ads_edit_moderated");
    }

    public void onDeleteClicked() {
        returnResult("my_ads_delete_moderated");
    }

    private void returnResult(String action) {
        Intent data = new Intent();
        // The ad is copied from the launching intent, so the caller learns which ad the action is
        // for.
        data.putExtra("currentAd", getIntent().getSerializableExtra("currentAd"));
        data.putExtra(action, true);
        setResult(RESULT_OK, data);
        finish();
    }
}
