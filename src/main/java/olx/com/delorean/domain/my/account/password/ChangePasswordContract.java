/*
 * Defines the change-password screen's user actions and the view operations
 * ChangePasswordPresenter calls, including field errors, the submit button's enabled state and a
 * loading indicator.
 */
package olx.com.delorean.domain.my.account.password;

import olx.com.delorean.domain.contract.BaseView;

public interface ChangePasswordContract {

    interface Actions {

        void backButtonClicked();

        void changePasswordClicked(String currentPassword, String password, String confirmPassword);

        void validateEmptyFields(String currentPassword, String password, String confirmPassword);
    }

    interface View extends BaseView {

        void setUpView();

        void setActionBarTitle();

        void finishChangePasswordFlow();

        void showCurrentPasswordError(String detail);

        void showConfirmPasswordError(String errorMessage);

        void showNewPasswordError(String minLengthError);

        /**
         * Read by the presenter only after the new password validates, to supply the current
         * password for the profile edit request.
         */
        String getCurrentPassword();

        void showDisableLoginButton();

        void showEnableLoginButton();

        void showLoading();

        void hideLoading();

        void showGenericError();

    }
}
