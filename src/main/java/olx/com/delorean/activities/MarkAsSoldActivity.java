package olx.com.delorean.activities;

import android.os.Bundle;

import olx.com.delorean.fragments.MarkAsSoldFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Hosts the mark-as-sold screen; the fragment reads the ad from "itemDetailsAdExtra" and sets
 * the result (ad id as action, the reason as a flag).
 */
public class MarkAsSoldActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new MarkAsSoldFragment(), true);
        }
    }
}
