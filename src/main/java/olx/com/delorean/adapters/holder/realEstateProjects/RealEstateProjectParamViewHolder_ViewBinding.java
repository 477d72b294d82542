/*
 * Assigns the parameter holder's title and value views from the source view, and clears both in
 * unbind.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;

public class RealEstateProjectParamViewHolder_ViewBinding implements Unbinder {
    private RealEstateProjectParamViewHolder target;

    public RealEstateProjectParamViewHolder_ViewBinding(RealEstateProjectParamViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout or the view is not a
        // TextView.
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.value = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
        RealEstateProjectParamViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.value = null;
    }
}
