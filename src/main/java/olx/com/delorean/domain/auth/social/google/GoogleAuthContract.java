/*
 * Declares the callbacks between a Google sign-in screen and its presenter: the view starts and
 * ends Google sign-in and closes with a result, and the actions receive Google's outcome.
 */
package olx.com.delorean.domain.auth.social.google;

import olx.com.delorean.domain.auth.BaseAuthContract;

public interface GoogleAuthContract extends BaseAuthContract {
  interface View extends BaseAuthContract.View {
    void closeActivityAndSetResultCancel(String errorMessage);

    void closeActivityAndSetResultOk();

    void signIn();

    void signOut();
  }

  interface Actions extends BaseAuthContract.Actions {
    void onGoogleError(String errorMessage);

    void onGoogleSuccess(String googleToken);
  }
}
