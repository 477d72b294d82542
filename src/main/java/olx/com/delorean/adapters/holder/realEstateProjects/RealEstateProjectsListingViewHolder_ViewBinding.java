/*
 * Binding helper for the listing card. ButterKnife.bind creates it from the holder's constructor.
 * The constructor finds each of the eight views in the source view and writes it into the matching
 * holder field. unbind nulls those same fields and drops its target, so the holder's views can be
 * released and a second unbind fails.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.realEstateProjects.views.RealEstateProjectParamsBorderValueView;

public class RealEstateProjectsListingViewHolder_ViewBinding implements Unbinder {
  private RealEstateProjectsListingViewHolder target;

  public RealEstateProjectsListingViewHolder_ViewBinding(RealEstateProjectsListingViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view has a different class, so the item
    // layout must contain all eight ids.
    target.projectImage = Utils.findRequiredViewAsType(source, R.id.projectImage, "field 'projectImage'", ImageView.class);
    target.approvedBy = Utils.findRequiredViewAsType(source, R.id.approvedBy, "field 'approvedBy'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.projectLocation = Utils.findRequiredViewAsType(source, R.id.projectLocation, "field 'projectLocation'", TextView.class);
    target.availableUnits = Utils.findRequiredViewAsType(source, R.id.availableUnits, "field 'availableUnits'", TextView.class);
    target.projectPriceRange = Utils.findRequiredViewAsType(source, R.id.projectPriceRange, "field 'projectPriceRange'", TextView.class);
    target.projectDisplayParams = Utils.findRequiredViewAsType(source, R.id.projectDisplayParams, "field 'projectDisplayParams'", RealEstateProjectParamsBorderValueView.class);
    // The separator field is a plain View, so it uses findRequiredView with no cast.
    target.viewSeperator = Utils.findRequiredView(source, R.id.viewSeperator, "field 'viewSeperator'");
  }

  @Override
  public void unbind() {
    RealEstateProjectsListingViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of silently repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectImage = null;
    target.approvedBy = null;
    target.projectName = null;
    target.projectLocation = null;
    target.availableUnits = null;
    target.projectPriceRange = null;
    target.projectDisplayParams = null;
    target.viewSeperator = null;
  }
}
