/*
 * Extends the base verification contract for the phone-entry step: the view also shows country
 * code, user image, number and visibility choice, and reports a phone read from the SIM; the
 * actions add a share toggle and a profile update.
 */
package olx.com.delorean.domain.linkaccount.phone.stepone;

import olx.com.delorean.domain.linkaccount.phone.BaseVerificationContract;

public interface BasePhoneVerificationStepOneContract extends BaseVerificationContract {

    interface View extends BaseVerificationContract.View {

        void setCountryCode(String countryCode);

        void setUserImage(String userImage);

        String getPhoneFromSim();

        void setUpView();

        void setPhoneNumber(String phoneNumber);

        void setShowPhoneNumberState(boolean needShowPhoneNumber);
    }

    interface Actions extends BaseVerificationContract.Actions {

        void sharePhoneNumberChecked(boolean isChecked);

        void updateUserInfo(String phone, String name, String description);
    }
}
