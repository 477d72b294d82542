/*
 * Defines the two sides of the verification-code screen. View covers screen setup for phone,
 * email, login, account creation and password recovery, the send button state, the progress
 * dialog, error messages and tracking. Actions is what the screen calls when the code field
 * changes, when a code is submitted or received, or when a new code is requested.
 */
package olx.com.delorean.domain.authentication.verification;

import olx.com.delorean.domain.contract.BaseView;

public interface CodeVerificationContract {

    interface View extends BaseView {
        void setUpView();

        void showDisableSendButton();

        void showEnableSendButton();

        String getAuthenticationMethod();

        String getAuthenticationType();

        void showDialog();

        void closeDialog();

        String getGenericErrorMessage();

        String getNetworkErrorMessage();

        void showGenericError(String errorMessage);

        void setUpLoginScreenForPhone(String phone, String imageUrl);

        void setUpCreateAccountScreenForPhone(String phone);

        void setUpLoginScreenForEmail(String email, String imageUrl);

        void setUpCreateAccountScreenForEmail(String email);

        void trackLoginErrors(String facebookSignin, String detail);

        void trackLoginSignInComplete(String authenticationMethod, boolean includePostings);

        boolean needPasswordAfterPosting();

        void onLoginSuccess();

        void onLeadFormVerificationSuccess();

        void openCreatePasswordScreen();

        void setUpRecoveryPassScreenForPhone(String phone);

        void trackRecoverySignInComplete(String authenticationMethod, boolean includePostings);

        void setReceivedCode(String code);

        void trackLoginResendCode(String verificationMethod, int intentCounts);

        void showResendSnackBarText();

        void saveSmartLockCredentials(String userName, String userPassword);

        void showReactivateMessage();

        void showResendCallButton();
    }

    /**
     * Implemented by CodeVerificationPresenter. setSmsCode both fills the field and submits it,
     * while sendPinCode only submits. resendCodeByCall always asks for the code by call, whatever
     * method the screen started with.
     */
    interface Actions {
        void validateEmptyFields(String code);

        void sendPinCode(String code);

        void setSmsCode(String code);

        void resendCode();

        void resendCodeByCall();
    }

}
