/*
 * Opens the orders list on a chosen status tab. createIntent packs the feature origin and the
 * order status as serializable extras, and onCreate reads them back under the same keys to build
 * the orders fragment.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.os.Bundle;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.fragments.limits.MyOrdersFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Hosts the user's package orders, opened on the tab of the given order status.
 */
public class MyOrderActivity extends BaseFragmentActivity {

    public static Intent createIntent(FeatureOrigin origin, OrderStatusType orderStatusType) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), MyOrderActivity.class);
        intent.putExtra("origin", origin);
        // These keys must match the ones read in onCreate.
        intent.putExtra("order_type", orderStatusType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment stays, so the fragment is built only on a first
        // start.
        if (savedInstanceState == null) {
            showFragment(MyOrdersFragment.newInstance(
                    (FeatureOrigin) getIntent().getSerializableExtra("origin"),
                    (OrderStatusType) getIntent().getSerializableExtra("order_type")), true);
        }
    }
}
