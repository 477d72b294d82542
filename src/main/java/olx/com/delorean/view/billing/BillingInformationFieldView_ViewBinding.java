/*
 * Fills the field view's text input layout and edit text from its inflated children, and clears
 * them again on unbind.
 */
package olx.com.delorean.view.billing;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

public class BillingInformationFieldView_ViewBinding implements Unbinder {
  private BillingInformationFieldView target;

  @UiThread
  public BillingInformationFieldView_ViewBinding(BillingInformationFieldView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'edtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is nulled; a second unbind
    // throws.
    BillingInformationFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.edtContent = null;
  }
}
