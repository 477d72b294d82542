/*
 * Binds a PhoneVerificationStepTwoFragment's view fields to its inflated layout by id and clears
 * them again in unbind. Unlike step one, no listeners are wired here; the fragment attaches its
 * own click and pin listeners in code.
 */
package olx.com.delorean.view.linkaccount;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;

public class PhoneVerificationStepTwoFragment_ViewBinding implements Unbinder {
  private PhoneVerificationStepTwoFragment target;

  public PhoneVerificationStepTwoFragment_ViewBinding(PhoneVerificationStepTwoFragment target,
      View source) {
    this.target = target;

    // A missing id or a type mismatch throws at bind time, naming the field from the quoted
    // description.
    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    target.pinCodeField = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pinCodeField'", PinVerificationView.class);
    target.resendCodeButton = Utils.findRequiredViewAsType(source, R.id.resend_code_button, "field 'resendCodeButton'", ResendButtonView.class);
    target.callCodeButton = Utils.findRequiredViewAsType(source, R.id.call_code_button, "field 'callCodeButton'", ResendButtonView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PhoneVerificationStepTwoFragment target = this.target;
    // Guards against unbinding twice: the target reference is cleared before the fields, so a
    // repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileView = null;
    target.pinCodeField = null;
    target.resendCodeButton = null;
    target.callCodeButton = null;
    target.sendButton = null;
    target.scrollView = null;
  }
}
