/*
 * Declares the credential-saving screen: the view reports success, error or dismissal with a
 * result code that the presenter hands back to showNextActivity.
 */
package olx.com.delorean.domain.authentication.smartlock;

import olx.com.delorean.domain.contract.BaseView;

public interface SmartLockSaveCredentialsContract {

    public interface Actions {
        void savedCredentials(int resultCode);

        void savedCredentialsError(String detail, int resultCode);

        void saveCredentialsDismissed(int resultCode, String reason);

    }


    public interface View extends BaseView {
        void saveCredentials();

        void showNextActivity(int resultCode);
    }
}
