/*
 * Binds the fragment's form container and wires the save button to onSaveClick, undoing both on
 * unbind.
 */
package olx.com.delorean.view.billing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class BillingInformationFragment_ViewBinding implements Unbinder {
  private BillingInformationFragment target;

  private View saveView;

  @UiThread
  public BillingInformationFragment_ViewBinding(final BillingInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if billing_form is missing or is not a LinearLayout, and names the field in the
    // message.
    target.formContainer = Utils.findRequiredViewAsType(source, R.id.billing_form, "field 'formContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.billing_form_save, "method 'onSaveClick'");
    saveView = view;
    // The debouncing listener drops taps that follow too quickly, so repeated taps on save do not
    // start several saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingInformationFragment target = this.target;
    // A second unbind throws; the local copy lets the container field be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formContainer = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
