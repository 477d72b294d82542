/*
 * Connects the six view fields of CodeVerificationFragment to the inflated layout. The constructor
 * looks up each id in the source view and casts it, and unbind sets every field back to null.
 * findRequiredViewAsType throws if an id is absent or the view has another type, and the message
 * names the field. Because unbind clears its own target before the fields, a second call throws
 * IllegalStateException.
 */
package olx.com.delorean.view.authentication.verification;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;

public class CodeVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings are already cleared.
   */
  private CodeVerificationFragment target;

  public CodeVerificationFragment_ViewBinding(CodeVerificationFragment target, View source) {
    this.target = target;

    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    target.pinCodeField = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pinCodeField'", PinVerificationView.class);
    target.resendCodeButton = Utils.findRequiredViewAsType(source, R.id.resend_code_button, "field 'resendCodeButton'", ResendButtonView.class);
    // The call button is bound to the same ResendButtonView type as the resend button, and the
    // fragment tells them apart only by id.
    target.callCodeButton = Utils.findRequiredViewAsType(source, R.id.call_code_button, "field 'callCodeButton'", ResendButtonView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CodeVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from a layout that is being
    // torn down.
    target.profileView = null;
    target.pinCodeField = null;
    target.resendCodeButton = null;
    target.callCodeButton = null;
    target.sendButton = null;
    target.scrollView = null;
  }
}
