/*
 * Defines the two sides of a Google sign-in screen. View is what a presenter drives to sign in,
 * sign out, close the screen and fetch error texts. Actions is what receives the sign-in outcome,
 * either a token or an error message.
 */
package olx.com.delorean.domain.authentication.google.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface GoogleContract {

    interface View extends BaseView{

        void signIn();

        void signOut();

        void closeActivity();

        void closeActivityAndSetResultCancel(String message);

        void closeActivityAndSetResultOk();

        String getGenericErrorMessage();

        String getNetworkErrorMessage();
    }

    interface Actions {

        void onSuccess(String token);

        void onError(String message);
    }
}
