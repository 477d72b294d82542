/*
 * Declares the email variant of the two-factor screen contract, which adds a single
 * resend-by-email action to the base contract.
 */
package olx.com.delorean.domain.auth.twofactor.email;

import olx.com.delorean.domain.auth.twofactor.BaseTwoFactorAuthContract;

public interface EmailTwoFactorAuthContract extends BaseTwoFactorAuthContract {

  interface View extends BaseTwoFactorAuthContract.View { }

  interface Actions extends BaseTwoFactorAuthContract.Actions {

    void resendCodeByEmailClicked();
  }
}
