/*
 * Binds the fragment's filter list view from its layout and clears it again on unbind.
 */
package olx.com.delorean.view.filter.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.RecyclerViewDelorean;

public class BaseFilterFragment_ViewBinding implements Unbinder {
  private BaseFilterFragment target;

  public BaseFilterFragment_ViewBinding(BaseFilterFragment target, View source) {
    this.target = target;

    // Throws if the filter_list view is missing or is not a RecyclerViewDelorean.
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_list,
        "field 'customRecyclerView'", RecyclerViewDelorean.class);
  }

  @Override public void unbind() {
    BaseFilterFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.customRecyclerView = null;
  }
}
