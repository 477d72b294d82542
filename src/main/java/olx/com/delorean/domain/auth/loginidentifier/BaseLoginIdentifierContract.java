/*
 * Extends the auth contract for the identifier screen. The view adds navigation to the password or
 * two-factor screen and descriptor setup, and Actions covers lookup, field edits and the send
 * button.
 */
package olx.com.delorean.domain.auth.loginidentifier;

import olx.com.delorean.domain.auth.BaseAuthContract;

public interface BaseLoginIdentifierContract extends BaseAuthContract {

    interface View extends BaseAuthContract.View {

        void openPasswordScreen();

        void openTwoFactorAuthScreen();

        void setDescriptor(String descriptor);

        void setUpView();
    }


    interface Actions {

        void findUser();

        void fieldChanged(String text);

        void sendButtonClicked(String descriptor);
    }
}
