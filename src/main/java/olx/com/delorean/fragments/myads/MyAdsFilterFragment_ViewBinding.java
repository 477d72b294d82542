/*
 * Binds and clears the filter fragment's RecyclerView field against an inflated layout.
 */
package olx.com.delorean.fragments.myads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyAdsFilterFragment_ViewBinding implements Unbinder {
  private MyAdsFilterFragment target;

  public MyAdsFilterFragment_ViewBinding(MyAdsFilterFragment target, View source) {
    this.target = target;

    // Throws if R.id.filters_list is missing or is not a RecyclerView, so the layout must contain
    // it.
    target.filtersList = Utils.findRequiredViewAsType(source, R.id.filters_list, "field 'filtersList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAdsFilterFragment target = this.target;
    // A second unbind fails loudly instead of silently nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filtersList = null;
  }
}
