/*
 * Declares the two sides of the phone-number entry screen. View covers rendering, dialogs,
 * tracking, and the getters that read its phone, calling code, authentication type and error
 * texts. Actions holds the two user-driven operations: checking the phone field for empty input
 * and carrying out the step.
 */
package olx.com.delorean.domain.authentication.phone.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface AuthenticationPhoneContract {

  interface View extends BaseView {
    void setUpView();
    void showGenericError(String message);
    void setPhoneNumber(String phone);
    void showEnableSendButton();
    void showDisableSendButton();
    void openVerificationFlow(boolean showLogin);
    void setUpCountryCodeField(boolean showKeyboard);
    String getPhone();
    String getCallingCode();
    String getAuthenticationType();
    String getGenericErrorMessage();
    String getNetworkErrorMessage();
    void showDialog();
    void closeDialog();
    void loginWithPassword();
    void trackLoginSendData(String form);
    void trackLoginErrors(String error, String message);
  }

  interface Actions {
    void validateEmptyFields(String phone);
    void performAction();
  }
}
