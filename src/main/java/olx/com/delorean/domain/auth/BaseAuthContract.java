/*
 * Declares the view and action interfaces shared by the login screens: presenters drive the View
 * through loading, button and message calls, and implement Actions for login outcomes.
 */
package olx.com.delorean.domain.auth;

import olx.com.delorean.domain.contract.BaseView;

public interface BaseAuthContract {

    interface View extends BaseView {

        void saveSmartLockCredentials(String descriptor);

        void showSnackBarText(String message);

        void showReactivateMessage();

        void goBack();

        void showEnableButton();

        void showDisableButton();

        void showLoading();

        void hideLoading();
    }

    interface Actions {

        void loginSucceeded();

        void loginFailed(String message);

        void performLogin();
    }
}
