/*
 * Declares the phone variant of the two-factor contract. It adds a view hook for showing a
 * resend-by-call button, plus SMS resend, call resend and received-SMS-code actions.
 */
package olx.com.delorean.domain.auth.twofactor.phone;

import olx.com.delorean.domain.auth.twofactor.BaseTwoFactorAuthContract;

public interface PhoneTwoFactorAuthContract extends BaseTwoFactorAuthContract {

  interface View extends BaseTwoFactorAuthContract.View {

    void showResendCodeByCallButton();
  }

  interface Actions extends BaseTwoFactorAuthContract.Actions {

    void resendCodeBySmsClicked();

    void resendCodeByCallClicked();

    void smsCodeReceived(String code);
  }
}
