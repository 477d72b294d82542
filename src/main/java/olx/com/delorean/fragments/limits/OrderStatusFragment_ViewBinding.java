/*
 * Binds the fragment's list, progress bar and error view fields to views in the inflated layout,
 * and nulls them on unbind, after which the fragment must not touch those fields.
 */
package olx.com.delorean.fragments.limits;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.limits.MyOrderEmptyView;

public class OrderStatusFragment_ViewBinding implements Unbinder {
  private OrderStatusFragment target;

  public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has a different type, with the
    // field name in the message.
    target.mOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_orders, "field 'mOrdersRecyclerView'", RecyclerViewWithEmptyView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.order_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.tv_error_view, "field 'mErrorView'", MyOrderEmptyView.class);
  }

  @Override
  public void unbind() {
    OrderStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of running
    // twice.
    this.target = null;

    target.mOrdersRecyclerView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
  }
}
