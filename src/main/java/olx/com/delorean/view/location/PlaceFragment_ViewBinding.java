/*
 * Binds the five view fields of a PlaceFragment from an inflated layout and releases them later.
 * Each id is resolved in source with the required-view helpers, which fail when a view is missing
 * or has the wrong type. The quoted field names label that error. unbind sets every bound field
 * and the target reference back to null.
 */
package olx.com.delorean.view.location;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.DefaultEmptyView;

public class PlaceFragment_ViewBinding implements Unbinder {
  private PlaceFragment target;

  public PlaceFragment_ViewBinding(PlaceFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    // The type check runs here, so an id mapped to a different view class fails at bind time
    // instead of at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.progress_bar, "field 'loadingView'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", DefaultEmptyView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.location_search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    PlaceFragment target = this.target;
    // Once target is cleared, calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.errorView = null;
    target.searchView = null;
  }
}
