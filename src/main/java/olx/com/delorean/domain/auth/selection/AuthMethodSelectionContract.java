/*
 * Declares how the login method selection screen and its presenter talk to each other. The view
 * shows, hides and opens login options, terms, the GDPR screen and errors. The actions report each
 * tap, the result of the SMS permission request, and the login outcome.
 */
package olx.com.delorean.domain.auth.selection;

import olx.com.delorean.domain.contract.BaseView;

public interface AuthMethodSelectionContract {

    public interface View extends BaseView {

        void setUpView();

        void hidePhoneLogin();

        void openPhoneLogin();

        void openEmailLogin();

        void openFacebookLogin();

        void openGoogleLogin();

        void closeLogin();

        void hideEmailLogin();

        /**
         * Any of the three permission outcomes in Actions, accepted, denied or never ask again,
         * leads the presenter on to phone login.
         */
        void askForSmsPermission();

        void showError(String message);

        void hideGoogleLogin();

        void openTermsAndConditions();

        void hideTermsAndConditions();

        void openGDPRScreen();

        void hideCloseButton();

        void openNextActivity();
    }

    public interface Actions {

        void googleLoginClicked();

        void facebookLoginClicked();

        void phoneLoginClicked();

        void emailLoginClicked();

        void termsAndConditionClicked();

        void closeLoginClicked();

        void smsPermissionDeniedClicked();

        void smsPermissionNeverAskAgainClicked();

        void loginSucceeded();

        void loginFailed(String errorMessage);

        void smsPermissionAccepted();

    }
}
