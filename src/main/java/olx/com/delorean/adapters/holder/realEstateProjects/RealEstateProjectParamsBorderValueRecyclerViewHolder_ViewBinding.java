/*
 * Binding helper that finds the paramValue text view inside the source view and stores it on the
 * target holder, then clears that field again on unbind.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class RealEstateProjectParamsBorderValueRecyclerViewHolder_ViewBinding implements Unbinder {
  private RealEstateProjectParamsBorderValueRecyclerViewHolder target;

  public RealEstateProjectParamsBorderValueRecyclerViewHolder_ViewBinding(
      RealEstateProjectParamsBorderValueRecyclerViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the layout or the view is not a TextView.
    target.paramValue = Utils.findRequiredViewAsType(source, R.id.paramValue, "field 'paramValue'", TextView.class);
  }

  @Override
  public void unbind() {
    RealEstateProjectParamsBorderValueRecyclerViewHolder target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paramValue = null;
  }
}
