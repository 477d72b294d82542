/*
 * Binds the fragment's three view fields (the orders list, the empty view and the progress footer)
 * to their ids in the given root view; the constructor fails through findRequiredViewAsType if any
 * of them is missing or has another type. unbind sets all three fields to null and forgets the
 * target.
 */
package olx.com.delorean.view.billing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class InvoicesOrdersFragment_ViewBinding implements Unbinder {
  private InvoicesOrdersFragment target;

  public InvoicesOrdersFragment_ViewBinding(InvoicesOrdersFragment target, View source) {
    this.target = target;

    // The fields are looked up in this order; a failure on one lookup leaves the following fields
    // unset.
    target.ordersList = Utils.findRequiredViewAsType(source, R.id.orders_list, "field 'ordersList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.progressFooter = Utils.findRequiredViewAsType(source, R.id.progress_footer, "field 'progressFooter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvoicesOrdersFragment target = this.target;
    // A second unbind throws here, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersList = null;
    target.emptyView = null;
    target.progressFooter = null;
  }
}
