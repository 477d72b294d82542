/*
 * Contract for the create-password step. The actions take the new and confirmation passwords on
 * submit and on each edit. The view shows per-field errors and ends the authentication flow.
 */
package olx.com.delorean.domain.auth.password.create;

import olx.com.delorean.domain.auth.BaseAuthContract;

public interface CreatePasswordContract {

  interface Actions {
    void createPassword(String newPassword, String confirmPassword);
    void fieldChanged(String newPassword, String confirmPassword);
  }

  interface View extends BaseAuthContract.View {
    void setUpView();
    void setSubTitle(String numberFormatted);
    void showPasswordError(String message);
    void showConfirmPasswordError(String message);
    void finishAuthenticationFlow();
  }
}
