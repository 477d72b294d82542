/*
 * Declares the saved-credentials sign-in screen. Actions carries each retrieval outcome from the
 * screen to the presenter: the request, an error, a Facebook, Google, phone or email result, a raw
 * response to track, or a dismissal. View lists what the presenter can ask back.
 */
package olx.com.delorean.domain.authentication.smartlock;

import olx.com.delorean.domain.contract.BaseView;

public interface SmartLockReadCredentialsContract {

    public interface Actions {
        void requestedCredentials();

        void requestedCredentialsError(String detail);

        void facebookCredentialsRetrieved(String token);

        void emailCredentialsRetrieved(String email, String password, String selectFrom);

        void trackSmartLockResponse(String responseCode);

        /**
         * A Google result carries an auth code and an account name, while phone and email results
         * add selectFrom, which the presenter uses as its tracking label.
         */
        void googleCredentialsRetrieved(String authCode, String accountName);

        void phoneCredentialsRetrieved(String phone, String password, String selectFrom);

        void requestCredentialsDismissed(String reason);

    }


    public interface View extends BaseView {

        void requestCredentials();

        void closeAndCancel();

        void disableAutoLogin();

        void loginWithFacebook(String token);

        void loginWithGoogle();

        void loginSuccess();
    }

}
