/*
 * Binding helper that assigns the propertyType TextView found in the source view to the holder's
 * field, and nulls it on unbind. It fails if the id is missing or is not a TextView.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class RealEstatePropertyTypeHeadingViewHolder_ViewBinding implements Unbinder {
  private RealEstatePropertyTypeHeadingViewHolder target;

  public RealEstatePropertyTypeHeadingViewHolder_ViewBinding(
      RealEstatePropertyTypeHeadingViewHolder target, View source) {
    this.target = target;

    target.propertyType = Utils.findRequiredViewAsType(source, R.id.propertyType, "field 'propertyType'", TextView.class);
  }

  @Override
  public void unbind() {
    RealEstatePropertyTypeHeadingViewHolder target = this.target;
    // target is nulled just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyType = null;
  }
}
