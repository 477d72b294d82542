/*
 * Links PackagePropositionHolder's @BindView fields to the views in its row layout and detaches
 * them again. ButterKnife.bind(holder, itemView) finds this class from the holder's class name and
 * runs the constructor, which looks up each view by id and assigns it to the matching public
 * field. unbind drops the holder reference and nulls every field, so the holder no longer keeps
 * the views alive. Unbinding is one-shot: a second call throws.
 */
package olx.com.delorean.adapters.monetization.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PackagePropositionHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null here means the bindings have already been
     * released.
     */
    private PackagePropositionHolder holder;

    public PackagePropositionHolder_ViewBinding(PackagePropositionHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws if the id is missing from the source view or the view is
        // of another type. The quoted field name appears in that error message.
        target.mPropositionRadioButton = Utils.findRequiredViewAsType(source, R.id.proposition_package_radio_button, "field 'mPropositionRadioButton'", RadioButton.class);
        target.mPackageTitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'mPackageTitle'", TextView.class);
        target.mValueProposition1 = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'mValueProposition1'", TextView.class);
        target.mValueProposition2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'mValueProposition2'", TextView.class);
        target.mValueProposition3 = Utils.findRequiredViewAsType(source, R.id.vp_3, "field 'mValueProposition3'", TextView.class);
        target.mStrikeThroughPrice = Utils.findRequiredViewAsType(source, R.id.strike_through_price, "field 'mStrikeThroughPrice'", TextView.class);
        target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
        target.mPackageInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_package_info, "field 'mPackageInfoRelativeLayout'", RelativeLayout.class);
        target.mPriceInfo = Utils.findRequiredViewAsType(source, R.id.rl_price_info, "field 'mPriceInfo'", RelativeLayout.class);
        target.mValuePropositions = Utils.findRequiredViewAsType(source, R.id.rl_value_propositions, "field 'mValuePropositions'", RelativeLayout.class);
        target.mDiscountTextView = Utils.findRequiredViewAsType(source, R.id.discount_percent, "field 'mDiscountTextView'", TextView.class);
        target.mDiscountBanner = Utils.findRequiredViewAsType(source, R.id.discount_banner, "field 'mDiscountBanner'", ConstraintLayout.class);
        target.mPackageInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_package_info, "field 'mPackageInfoLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PackagePropositionHolder target = holder;
        // Guards against a double unbind: holder is nulled first, so a repeat call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        // Nulls each field bound by the constructor, leaving the holder without references to its
        // views.
        target.mPropositionRadioButton = null;
        target.mPackageTitle = null;
        target.mValueProposition1 = null;
        target.mValueProposition2 = null;
        target.mValueProposition3 = null;
        target.mStrikeThroughPrice = null;
        target.mOriginalPrice = null;
        target.mPackageInfoRelativeLayout = null;
        target.mPriceInfo = null;
        target.mValuePropositions = null;
        target.mDiscountTextView = null;
        target.mDiscountBanner = null;
        target.mPackageInfoLinearLayout = null;
    }
}
