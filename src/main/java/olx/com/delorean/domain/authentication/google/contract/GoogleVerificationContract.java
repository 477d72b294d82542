/*
 * Adds a way to close the screen with the User returned after linking a Google account.
 */
package olx.com.delorean.domain.authentication.google.contract;

import olx.com.delorean.domain.entity.user.User;

public interface GoogleVerificationContract {

    interface View extends GoogleContract.View{

        void closeActivityAndSetResult(User user);
    }
}
