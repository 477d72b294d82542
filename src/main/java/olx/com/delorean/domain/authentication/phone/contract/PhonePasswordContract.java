/*
 * Declares the password step of phone authentication as a View to render and an Actions object to
 * drive it. View shows either an enter-password screen, with a hint and a smart lock URL, or a
 * create-password screen. It also reports field errors and login results, and needCreatePassword
 * tells callers which screen applies. Actions validates one or two password fields, performs the
 * step, picks the proper screen and answers whether back navigation is allowed.
 */
package olx.com.delorean.domain.authentication.phone.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface PhonePasswordContract {

  interface View extends BaseView {
    void setUpView();
    void setUpEnterPasswordScreen(String passwordHint, String smartlockUrl);
    void setUpCreatePasswordScreen(String hint);
    void openVerificationFlow(boolean showLogin);
    void showGenericError(String message);
    String getAuthenticationType();
    String getGenericErrorMessage();
    String getNetworkErrorMessage();
    void showConfirmPasswordError(String message);
    void showPasswordError(String message);
    void showEnableLoginButton();
    void showDisableLoginButton();
    void showDialog();
    void closeDialog();
    void showReactivateMessage();
    void finishAuthenticationFlow();
    void onLoginSuccess();
    void trackRecoveryPassword();
    void trackRecoveryPasswordShow();
    void trackSmsCreatePassword();
    void trackLoginComplete(boolean isNewUserCreatePassword);
    void trackLoginErrors(String category);
    void saveSmartLockCredentials(String password);
    boolean needCreatePassword();
  }

  interface Actions {
    void validateEmptyFields(String firstPassword, String secondPassword);
    void recoveryPassword();
    void performAction(String firstPassword, String secondPassword);
    void setProperScreen();
    boolean canGoBack();
  }
}
