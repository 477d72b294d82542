/*
 * Declares what the password login screen shows and the user actions it reports, adding to the
 * shared auth contract the user image, subtitle, the two two-factor screens, ending the flow, and
 * password recovery.
 */
package olx.com.delorean.domain.auth.password.login;

import olx.com.delorean.domain.auth.BaseAuthContract;

public interface PasswordAuthContract extends BaseAuthContract {

    interface View extends BaseAuthContract.View {

        void setUpView();

        void setSubTitle(String descriptor);

        void setUserImage(String userImage);

        void openPhoneTwoFactorAuthScreen();

        void openEmailTwoFactorAuthScreen();

        void finishAuthenticationFlow();
    }

    interface Actions extends BaseAuthContract.Actions {

        void fieldChanged(String password);

        void recoveryPassword();
    }

}
