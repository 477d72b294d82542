/*
 * Pairs the first email step's Actions, implemented by AuthenticationEmailStepOnePresenter, with
 * the View that presenter drives. The presenter calls isValidEmail to decide whether to look the
 * user up. It takes error text from the message getters and uses the remaining View calls to
 * toggle the send button and the loading dialog.
 */
package olx.com.delorean.domain.authentication.email.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface AuthenticationEmailStepOneContract {

    interface Actions{
        void performAction(String email);

        void setEmailAndPerformAction(String email);

        void validateEmptyFields(String email);

        void setButtonStatus(String email);
    }

    interface View extends BaseView{
        void setUpView();

        void setEmail(String email);

        void closeDialog();

        void showDialog();

        void showEmailError();

        void showGenericError(String message);

        String getGenericErrorMessage();

        void showEnableSendButton();

        void showDisableSendButton();

        String getEmail();

        boolean isValidEmail(String email);

        void openEmailStepTwo();

        String getNetworkErrorMessage();


    }


}
