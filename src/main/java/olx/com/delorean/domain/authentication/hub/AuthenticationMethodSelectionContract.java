/*
 * Declares the two sides of the login-method picker. View is what the screen offers the presenter:
 * open a sign-in flow, hide an option, ask for SMS permission, show an error or show the GDPR
 * terms screen. Actions is what the screen reports back: clicks, permission answers and login
 * outcomes.
 */
package olx.com.delorean.domain.authentication.hub;

import olx.com.delorean.domain.contract.BaseView;

public interface AuthenticationMethodSelectionContract {

    interface View extends BaseView {

        void openFacebookLogin();

        void openGoogleLogin();

        void hidePhoneLogin();

        void hideEmailLogin();

        void hideGoogleLogin();

        void hideCloseButton();

        void hideTermsAndConditions();

        void closeLogin();

        void openPhoneLogin();

        void openEmailLogin();

        void setUpView();

        void showError(String s);

        void openTermsAndConditions();

        void askForSmsPermission();

        void changeTextToSmsButton();

        /**
         * The presenter passes one of "gplus", "facebook", "phone" or "email" here, the same keys
         * TermsAndConditionsPresenter switches on after the user agrees.
         */
        void openGDPRScreen(String loginMethod);

        void openNextActivity();
    }

    interface Actions {
        void googleLoginClicked();

        void facebookLoginClicked();

        void phoneLoginClicked();

        void emailLoginClicked();

        void termsAndConditionClicked();

        void closeLoginClicked();

        void smsPermissionDeniedClicked();

        void smsPermissionNeverAskAgainClicked();

        void loginSucceeded();

        /**
         * The error may be null, and the presenter then shows nothing.
         */
        void loginFailed(String error);

        void smsPermissionAccepted();
    }

}
