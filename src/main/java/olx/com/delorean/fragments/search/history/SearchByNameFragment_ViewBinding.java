/*
 * Binds the search list container of SearchByNameFragment by its resource id and clears it on
 * unbind. The view must exist with the expected type, or binding throws.
 */
package olx.com.delorean.fragments.search.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.RecyclerViewDelorean;

public class SearchByNameFragment_ViewBinding implements Unbinder {
  private SearchByNameFragment target;

  public SearchByNameFragment_ViewBinding(SearchByNameFragment target, View source) {
    this.target = target;

    target.recyclerViewDelorean = Utils.findRequiredViewAsType(source, R.id.search_location_list, "field 'recyclerViewDelorean'", RecyclerViewDelorean.class);
  }

  @Override
  public void unbind() {
    SearchByNameFragment target = this.target;
    // Nulling the target on the first call makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDelorean = null;
  }
}
