/*
 * Declares the shared contract for two-factor PIN screens: the view shows text, the user image and
 * the PIN field and can open password creation, while the actions take PIN edits and resend
 * requests.
 */
package olx.com.delorean.domain.auth.twofactor;

import olx.com.delorean.domain.auth.BaseAuthContract;

public interface BaseTwoFactorAuthContract extends BaseAuthContract {

  interface View extends BaseAuthContract.View {
    void setButtonText(String resource);

    void setTitleAndSubtitle(String title, String subtitle);

    void setUserImage(String userPicture);

    void hideUserImage();

    void setUpView();

    void setCode(String pinCode);

    void openCreatePassword();
  }

  interface Actions extends BaseAuthContract.Actions {
    void pinCodeChanged(String pinCode);

    void resendCode(String resendMethod, int count);
  }
}
