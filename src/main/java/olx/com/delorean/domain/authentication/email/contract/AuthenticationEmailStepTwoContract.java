/*
 * Declares the Actions and View for the second email step. The View has two screen setups: one
 * takes only the email, the other takes the email and a password. It also offers error displays
 * for the password fields, login button toggles, tracking hooks and a call to save credentials for
 * an email. As in the first step's contract, error text comes from the view's
 * getGenericErrorMessage and getNetworkErrorMessage.
 */
package olx.com.delorean.domain.authentication.email.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface AuthenticationEmailStepTwoContract {

    interface Actions{
        void setProperScreen();

        void performAction(String email, String password);

        void recoveryPassword();

        void validateEmptyFields(String email, String password);
    }

    interface View extends BaseView {

        void setUpCreatePasswordScreen(String email);

        void setUpEnterPasswordScreen(String email, String password);

        void openVerificationFlow();

        void showDialog();

        void closeDialog();

        void onLoginSuccess();

        void showConfirmPasswordError(String message);

        void showPasswordError(String message);

        void trackLoginComplete(boolean documentStatus);

        void showRecoveryPasswordSnackbar(String message);

        void showGenericError(String message);

        void setUpView();

        void showReactivateMessage();

        String getGenericErrorMessage();

        String getNetworkErrorMessage();

        void trackLoginEmailCreatePassword();

        void showDisableLoginButton();

        void showEnableLoginButton();

        void trackLoginErrors(String developerMessage);

        void trackRecoveryPassword();

        void saveSmartLockCredentials(String email);
    }
}
