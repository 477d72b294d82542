/*
 * Billing screen host that picks its first fragment from boolean intent extras and steps back
 * through its fragment back stack.
 */
package olx.com.delorean.view.billing;

import android.os.Bundle;

import olx.com.delorean.view.base.BaseFragmentActivity;

public class BillingActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        if(extras != null ) {
            // INVOICES_LIST takes precedence when both flags are true; with no extras, or with
            // neither flag set, no fragment is shown.
            if(extras.getBoolean("INVOICES_LIST")){
                showFragment(new InvoicesOrdersFragment(),true);
            } else if (extras.getBoolean("BILLING_INFO")){
                showFragment(new BillingInformationFragment(), true);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Pops synchronously while more than one entry remains; with one or none left, it finishes
        // instead of popping the last one.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
    }
}
