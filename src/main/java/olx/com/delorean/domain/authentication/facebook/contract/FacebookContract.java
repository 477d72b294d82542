/*
 * Pairs the screen operations that a Facebook sign-in view must offer with the three outcome
 * callbacks its presenter receives: success with a token, cancel, and error.
 */
package olx.com.delorean.domain.authentication.facebook.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface FacebookContract {

  interface View extends BaseView {

    void performAction();

    void initializeFacebook();

    void closeActivityAndSetResultCancel(String message);

    void closeActivityAndSetResultOk();

    String getNetworkErrorMessage();

    String getGenericErrorMessage();

    void closeActivity();
  }

  interface Actions {

    void onSuccess(String token);

    void onCancel();

    void onError(String error);
  }
}
