/*
 * Adds one view call that closes the screen and returns the linked User as its result.
 */
package olx.com.delorean.domain.authentication.facebook.contract;

import olx.com.delorean.domain.entity.user.User;

public interface FacebookVerificationContract {

  interface View extends FacebookContract.View {

    void closeActivityAndSetResult(User user);
  }
}
