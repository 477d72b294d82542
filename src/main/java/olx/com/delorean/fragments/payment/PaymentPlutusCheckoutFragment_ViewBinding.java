/*
 * Binds the checkout fragment's web view container and error view from the inflated layout by
 * resource id, and clears both fields on unbind. findRequiredViewAsType throws when a view is
 * absent or has the wrong type, so the layout must hold both ids.
 */
package olx.com.delorean.fragments.payment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.DefaultEmptyView;

public class PaymentPlutusCheckoutFragment_ViewBinding implements Unbinder {
  private PaymentPlutusCheckoutFragment target;

  public PaymentPlutusCheckoutFragment_ViewBinding(PaymentPlutusCheckoutFragment target,
      View source) {
    this.target = target;

    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'webViewContainer'", FrameLayout.class);
    target.defaultEmptyView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'defaultEmptyView'", DefaultEmptyView.class);
  }

  @Override
  public void unbind() {
    PaymentPlutusCheckoutFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently
    // clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
    target.defaultEmptyView = null;
  }
}
