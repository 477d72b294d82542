/*
 * Assigns each of the OrderStatusHolder's thirteen bound views from the row by resource id,
 * requiring every view to be present with the expected type, and clears them on unbind.
 */
package olx.com.delorean.adapters.monetization.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class OrderStatusHolder_ViewBinding implements Unbinder {
    private OrderStatusHolder target;

    public OrderStatusHolder_ViewBinding(OrderStatusHolder target, View source) {
        // Holding the target lets unbind null the same holder's fields later.
        this.target = target;
        // The repeat-purchase button is requested as AppCompatButton, so the view under this id
        // must be of that type or a subclass.
        target.mRepeatPurchaseButton = Utils.findRequiredViewAsType(source, R.id.repeat_purchase_btn, "field 'mRepeatPurchaseButton'", AppCompatButton.class);
        target.mPackageTitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'mPackageTitle'", TextView.class);
        target.mPackageDescription = Utils.findRequiredViewAsType(source, R.id.package_description, "field 'mPackageDescription'", TextView.class);
        target.mPackageCategory = Utils.findRequiredViewAsType(source, R.id.package_category, "field 'mPackageCategory'", TextView.class);
        target.mPackageExpiry = Utils.findRequiredViewAsType(source, R.id.package_expiry, "field 'mPackageExpiry'", TextView.class);
        target.mPurchaseCount = Utils.findRequiredViewAsType(source, R.id.purchase_count_text, "field 'mPurchaseCount'", TextView.class);
        target.mAvailableCount = Utils.findRequiredViewAsType(source, R.id.available_count_text, "field 'mAvailableCount'", TextView.class);
        target.mUsedCountText = Utils.findRequiredViewAsType(source, R.id.used_count_text, "field 'mUsedCountText'", TextView.class);
        // The count block is a RelativeLayout whose visibility bindOrderStatus toggles, while the
        // three count texts are bound as separate fields.
        target.mCountInfoRelativelayout = Utils.findRequiredViewAsType(source, R.id.rl_count_info, "field 'mCountInfoRelativelayout'", RelativeLayout.class);
        target.mOrderId = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'mOrderId'", TextView.class);
        target.mPackageLocation = Utils.findRequiredViewAsType(source, R.id.package_location, "field 'mPackageLocation'", TextView.class);
        target.mDateOfActivation = Utils.findRequiredViewAsType(source, R.id.package_activation_date, "field 'mDateOfActivation'", TextView.class);
        // The used-ads line is the last required view; bindOrderStatus sets its text only for
        // scheduled and expired orders.
        target.mUsedAds = Utils.findRequiredViewAsType(source, R.id.used_ads, "field 'mUsedAds'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderStatusHolder target = this.target;
        // A second unbind finds the target already cleared and throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped first, then every view field, so the holder no
            // longer references the views through these fields.
            this.target = null;
            target.mRepeatPurchaseButton = null;
            target.mPackageTitle = null;
            target.mPackageDescription = null;
            target.mPackageCategory = null;
            target.mPackageExpiry = null;
            target.mPurchaseCount = null;
            target.mAvailableCount = null;
            target.mUsedCountText = null;
            target.mCountInfoRelativelayout = null;
            target.mOrderId = null;
            target.mPackageLocation = null;
            target.mDateOfActivation = null;
            target.mUsedAds = null;
        }
    }
}
