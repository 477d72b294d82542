/*
 * Butter Knife binding for ListingSubHeaderCarouselView that looks up five required views by id
 * and type into the view's fields and clears them again on unbind; there are no click listeners to
 * detach.
 */
package olx.com.delorean.view.listingSubHeader.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.TrackedRecyclerView;

public class ListingSubHeaderCarouselView_ViewBinding implements Unbinder {
  private ListingSubHeaderCarouselView target;

  public ListingSubHeaderCarouselView_ViewBinding(ListingSubHeaderCarouselView target, View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    // The recycler is bound as TrackedRecyclerView, so the layout element must be of that type or
    // binding fails.
    target.subHeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.subHeaderRecyclerView, "field 'subHeaderRecyclerView'", TrackedRecyclerView.class);
    target.subHeading = Utils.findRequiredViewAsType(source, R.id.subHeading, "field 'subHeading'", TextView.class);
    target.newOnOLXLabel = Utils.findRequiredViewAsType(source, R.id.newOnOLXLabel, "field 'newOnOLXLabel'", TextView.class);
    target.listingSubheaderLayout = Utils.findRequiredViewAsType(source, R.id.listingSubheaderLayout, "field 'listingSubheaderLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ListingSubHeaderCarouselView target = this.target;
    // Only one unbind is allowed, and the target reference is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.subHeaderRecyclerView = null;
    target.subHeading = null;
    target.newOnOLXLabel = null;
    target.listingSubheaderLayout = null;
  }
}
