/*
 * Declares the Facebook sign-in screen contract. The view sets up and opens Facebook, goes back,
 * or closes with a result. Actions receive the token, the cancel or the error that Facebook
 * returns.
 */
package olx.com.delorean.domain.auth.social.facebook;

import olx.com.delorean.domain.auth.BaseAuthContract;

public interface FacebookAuthContract extends BaseAuthContract {
    interface View extends BaseAuthContract.View {
        void initializeFacebook();

        void openFacebook();

        void closeActivityAndSetResultOk();

        void closeActivityAndSetResultCancel(String errorMessage);
    }

    interface Actions extends BaseAuthContract.Actions {
        void onFacebookSuccess(String facebookToken);

        void onFacebookCancel();

        void onFacebookError(String errorMessage);
    }
}
