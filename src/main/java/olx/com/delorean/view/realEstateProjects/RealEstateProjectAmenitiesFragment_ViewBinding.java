/*
 * Butter Knife binding that finds the amenities RecyclerView and the toolbar in the source view
 * and assigns them to the fragment, failing if either id is missing or has another type. unbind
 * nulls both fields and throws if called twice.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class RealEstateProjectAmenitiesFragment_ViewBinding implements Unbinder {
  private RealEstateProjectAmenitiesFragment target;

  public RealEstateProjectAmenitiesFragment_ViewBinding(RealEstateProjectAmenitiesFragment target,
      View source) {
    this.target = target;

    target.amenitiesDetailListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amenitiesDetailListView, "field 'amenitiesDetailListView'", RecyclerView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RealEstateProjectAmenitiesFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amenitiesDetailListView = null;
    target.toolbar = null;
  }
}
