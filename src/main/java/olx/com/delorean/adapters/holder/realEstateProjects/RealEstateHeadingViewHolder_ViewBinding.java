/*
 * Assigns the heading holder's single text view from the source view, and clears it in unbind.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class RealEstateHeadingViewHolder_ViewBinding implements Unbinder {
    private RealEstateHeadingViewHolder target;

    public RealEstateHeadingViewHolder_ViewBinding(RealEstateHeadingViewHolder target, View source) {
        this.target = target;

        // Throws if the heading id is missing from the layout or is not a TextView.
        target.heading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    }

    @Override
    public void unbind() {
        RealEstateHeadingViewHolder target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heading = null;
    }
}
