/*
 * Looks up each required view of an AdConsumptionPackageHolder row by id, checks its type and
 * stores it in the holder's public field; unbind later clears those fields and the stored target.
 */
package olx.com.delorean.adapters.monetization.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdConsumptionPackageHolder_ViewBinding implements Unbinder {
    private AdConsumptionPackageHolder target;

    public AdConsumptionPackageHolder_ViewBinding(AdConsumptionPackageHolder target, View source) {
        this.target = target;
        target.mAdConsumptionRadioButton = Utils.findRequiredViewAsType(source, R.id.ad_consumption_package_radio_button, "field 'mAdConsumptionRadioButton'", RadioButton.class);
        target.mPackageTitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'mPackageTitle'", TextView.class);
        target.mPackageDuration = Utils.findRequiredViewAsType(source, R.id.package_duration, "field 'mPackageDuration'", TextView.class);
        target.mAvailableAds = Utils.findRequiredViewAsType(source, R.id.available_ads, "field 'mAvailableAds'", TextView.class);
    }

    @Override
    public void unbind() {
        AdConsumptionPackageHolder target = this.target;
        if (target == null) {
            // A second unbind call finds the target already null and fails here instead of
            // silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is dropped before its fields, so this binding no longer references the
            // holder or its views.
            this.target = null;
            target.mAdConsumptionRadioButton = null;
            target.mPackageTitle = null;
            target.mPackageDuration = null;
            target.mAvailableAds = null;
        }
    }
}
