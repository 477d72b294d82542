/*
 * Declares the two sides of the second phone verification step, where a code is entered, received
 * by SMS or resent by SMS or call. View and Actions each extend the shared base verification
 * contract.
 */
package olx.com.delorean.domain.linkaccount.phone.steptwo;

import olx.com.delorean.domain.linkaccount.phone.BaseVerificationContract;

public interface PhoneVerificationStepTwoContract {

    interface View extends BaseVerificationContract.View {

        void openMergeAccount();

        void setCode(String code);

        void showResendCodeByCallButton();

        void closeActivityAndSetResultCancel(String errorMessage);

        void setUpView(String phone);
    }

    interface Actions extends BaseVerificationContract.Actions {

        void smsCodeReceived(String code);

        void resendCodeBySms();

        void resendCodeByCall();

        void setPhoneNumber(String phone);
    }

}
