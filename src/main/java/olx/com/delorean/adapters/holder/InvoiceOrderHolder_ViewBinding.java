/*
 * Binds an InvoiceOrderHolder's order-id and date TextViews to its item layout, and releases them
 * on unbind.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class InvoiceOrderHolder_ViewBinding implements Unbinder {
  private InvoiceOrderHolder target;

  public InvoiceOrderHolder_ViewBinding(InvoiceOrderHolder target, View source) {
    this.target = target;

    // Construction fails if either id is missing from the layout or is not a TextView.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceOrderHolder target = this.target;
    // A repeated unbind() throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.date = null;
  }
}
