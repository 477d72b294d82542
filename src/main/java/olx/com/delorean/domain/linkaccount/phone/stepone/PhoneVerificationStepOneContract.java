/*
 * Adds an error display and a flow-finishing call to the step-one view; the actions add nothing
 * beyond the base step-one actions.
 */
package olx.com.delorean.domain.linkaccount.phone.stepone;

public interface PhoneVerificationStepOneContract extends BasePhoneVerificationStepOneContract {

    interface View extends BasePhoneVerificationStepOneContract.View {

        void showError(String errorMessage);

        void finishFlow();
    }

    interface Actions extends BasePhoneVerificationStepOneContract.Actions {

    }
}
