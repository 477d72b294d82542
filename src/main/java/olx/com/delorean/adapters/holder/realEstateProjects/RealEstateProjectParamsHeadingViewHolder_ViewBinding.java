/*
 * Binding helper that assigns the heading TextView found in the source view to the holder's field,
 * and nulls that field on unbind. ButterKnife.bind in the holder's constructor creates this class
 * by its name.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class RealEstateProjectParamsHeadingViewHolder_ViewBinding implements Unbinder {
  private RealEstateProjectParamsHeadingViewHolder target;

  public RealEstateProjectParamsHeadingViewHolder_ViewBinding(
      RealEstateProjectParamsHeadingViewHolder target, View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
  }

  @Override
  public void unbind() {
    RealEstateProjectParamsHeadingViewHolder target = this.target;
    // The first unbind clears target, so a repeated call throws here rather than touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
  }
}
