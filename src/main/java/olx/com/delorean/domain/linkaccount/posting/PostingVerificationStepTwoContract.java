/*
 * Declares the callbacks for the second verification step, which works with a code sent to the
 * user's phone. The view shows a received code, an error, a merge-account screen and a call-resend
 * option. Actions handles incoming SMS codes and resends by SMS or call.
 */
package olx.com.delorean.domain.linkaccount.posting;

import olx.com.delorean.domain.linkaccount.phone.BaseVerificationContract;

public interface PostingVerificationStepTwoContract {

    interface View extends BaseVerificationContract.View {
        void setCode(String code);

        void setUpView(String phone);

        void showError(String message);

        void openMergeAccountScreen();

        void showResendCodeByCallButton();
    }

    interface Actions extends BaseVerificationContract.Actions {

        void smsCodeReceived(String code);

        void resendCodeBySms();

        void resendCodeByCall();
    }
}
