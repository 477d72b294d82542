/*
 * Connects the activity's annotated fields and click handlers to views in its inflated layout, and
 * undoes that on unbind. The constructor looks up each required id, casts it, stores it in the
 * activity and attaches a listener that forwards taps to the matching click method. It also keeps
 * its own reference to each clickable view, so unbind can detach the listeners after the
 * activity's fields have been cleared.
 */
package olx.com.delorean.view.my.account.monetization;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.my.account.ListItem;

public class CreditsAndBillingActivity_ViewBinding implements Unbinder {
  private CreditsAndBillingActivity target;

  private View invoicesView;
  private View myOrdersView;
  private View billingInformationView;

  public CreditsAndBillingActivity_ViewBinding(CreditsAndBillingActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at bind time, and the quoted description names the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A single lookup serves both the field and the click method, so the same view object is cast,
    // remembered and given a listener.
    view = Utils.findRequiredView(source, R.id.invoices, "field 'invoicesItem' and method 'clickInvoices'");
    target.invoicesItem = Utils.castView(view, R.id.invoices, "field 'invoicesItem'", ListItem.class);
    invoicesView = view;
    // The debouncing listener drops further taps on debounced views until the reset posted by the
    // first tap has run on the main thread, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvoices();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_orders, "field 'mListItem' and method 'clickMyOrders'");
    target.mListItem = Utils.castView(view, R.id.my_orders, "field 'mListItem'", ListItem.class);
    myOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.billing_information, "field 'billingInformationItem' and method 'clickBillingInformation'");
    target.billingInformationItem = Utils.castView(view, R.id.billing_information, "field 'billingInformationItem'", ListItem.class);
    billingInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBillingInformation();
      }
    });
  }

  @Override
  public void unbind() {
    CreditsAndBillingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.invoicesItem = null;
    target.mListItem = null;
    target.billingInformationItem = null;

    // Listeners are removed through the saved views, because the activity's fields were already
    // set to null above.
    invoicesView.setOnClickListener(null);
    invoicesView = null;
    myOrdersView.setOnClickListener(null);
    myOrdersView = null;
    billingInformationView.setOnClickListener(null);
    billingInformationView = null;
  }
}
