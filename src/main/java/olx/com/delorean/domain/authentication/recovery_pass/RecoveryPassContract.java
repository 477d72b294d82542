/*
 * Declares the password-recovery screen in two halves: View lists what the presenter may ask of
 * the screen, such as reading the email, dialogs, field errors, button state, tracking and
 * credential saving, and Actions lists the two calls the screen makes into the presenter.
 */
package olx.com.delorean.domain.authentication.recovery_pass;

import olx.com.delorean.domain.contract.BaseView;

public interface RecoveryPassContract {
    interface View extends BaseView {
        void setUpView();

        String getEmail();

        void onLoginSuccess();

        void showDialog();

        void closeDialog();

        void showPasswordError(String errorMessage);

        void showConfirmPasswordError(String errorMessage);

        void showGenericError(String errorMessage);

        String getGenericErrorMessage();

        String getNetworkErrorMessage();

        void showDisableLoginButton();

        void showEnableLoginButton();

        void saveSmartLockKeys(String username);

        void trackLoginErrors(String errorDescription);

        void trackLoginComplete(boolean phoneLogin);

    }

    public interface Actions {
        /**
         * Takes the recovery token and both password entries, and the pair is validated before any
         * request is sent.
         */
        void performAction(final String token, final String password, final String confirmPassword);

        /**
         * Drives the login button state, which is enabled only when neither value is null or
         * empty.
         */
        void validateEmptyFields(String email, String password);
    }
}
