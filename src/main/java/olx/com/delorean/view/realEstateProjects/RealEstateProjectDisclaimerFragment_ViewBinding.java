/*
 * ButterKnife binding for the disclaimer fragment. It looks up the text view and the toolbar, and
 * nulls both in unbind so the fragment lets go of its old views.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, and clears them in unbind().
 */
public class RealEstateProjectDisclaimerFragment_ViewBinding implements Unbinder {
    private RealEstateProjectDisclaimerFragment target;

    public RealEstateProjectDisclaimerFragment_ViewBinding(RealEstateProjectDisclaimerFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view is not of the
        // requested class.
        target.disclaimerText = Utils.findRequiredViewAsType(source, R.id.disclaimerText, "field 'disclaimerText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RealEstateProjectDisclaimerFragment target = this.target;
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.disclaimerText = null;
        target.toolbar = null;
    }
}
