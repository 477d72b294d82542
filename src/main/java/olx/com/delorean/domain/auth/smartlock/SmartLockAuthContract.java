/*
 * Declares the two sides of the stored-credential sign-in screen. View holds what the presenter
 * tells the screen to do: request credentials, switch off auto-login, open Facebook login, or
 * close with or without a result. Actions holds what the screen reports back: credentials of each
 * kind, errors, dismissals and raw responses. Both extend the shared auth contract, so the base
 * login plumbing applies to them.
 */
package olx.com.delorean.domain.auth.smartlock;

import olx.com.delorean.domain.auth.BaseAuthContract;

public interface SmartLockAuthContract {
    interface View extends BaseAuthContract.View {
        void requestCredentials();

        void closeActivityAndSetResultOk();

        void closeActivityAndSetResultCancel(String errorMessage);

        void openFacebookLogin();

        void closeActivity();

        void disableAutoLogin();
    }

    interface Actions extends BaseAuthContract.Actions {
        void requestedCredentials();

        void requestedCredentialsError(String errorCode);

        /**
         * Carries no token, unlike the other credential callbacks, because the Facebook sign-in is
         * completed by a separate login step.
         */
        void facebookCredentialsRetrieved(String smartLockType);

        void googleCredentialsRetrieved(String googleToken, String smartLockType);

        void phoneCredentialsRetrieved(String phoneNumber, String password, String smartLockType);

        void emailCredentialsRetrieved(String email, String password, String smartLockType);

        void trackSmartLockResponse(String response);

        void requestCredentialsDismissed(String reason);
    }
}
