/*
 * Binds the email fragment's six layout views by id and releases them again. The constructor finds
 * each required view inside source and casts it to its field type; ButterKnife throws if a view is
 * missing or has the wrong type. unbind nulls the same six fields and works only once, because it
 * clears the stored target first. The fragment must not touch these fields after unbind.
 */
package olx.com.delorean.view.auth.twofactor;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;

public class EmailTwoFactorAuthFragment_ViewBinding implements Unbinder {
  private EmailTwoFactorAuthFragment target;

  public EmailTwoFactorAuthFragment_ViewBinding(EmailTwoFactorAuthFragment target, View source) {
    // Kept so unbind can reach the same fragment later.
    this.target = target;

    target.profileView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    target.pinCodeField = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pinCodeField'", PinVerificationView.class);
    target.resendCodeButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.resend_code_button, "field 'resendCodeButton'", ResendButtonView.class);
    target.callCodeButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.call_code_button, "field 'callCodeButton'", ResendButtonView.class);
    target.sendButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EmailTwoFactorAuthFragment target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even an interrupted unbind cannot be repeated.
    this.target = null;

    target.profileView = null;
    target.pinCodeField = null;
    target.resendCodeButton = null;
    target.callCodeButton = null;
    target.sendButton = null;
    target.scrollView = null;
  }
}
