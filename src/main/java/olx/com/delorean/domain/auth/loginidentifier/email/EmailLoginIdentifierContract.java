/*
 * Contract for the email login identifier step: the view checks email format and shows an email
 * error, and the actions also accept an email obtained elsewhere.
 */
package olx.com.delorean.domain.auth.loginidentifier.email;

import olx.com.delorean.domain.auth.loginidentifier.BaseLoginIdentifierContract;

public interface EmailLoginIdentifierContract extends BaseLoginIdentifierContract {

  interface View extends BaseLoginIdentifierContract.View {

    boolean isValidEmail(String email);
    void showEmailError();
  }

  interface Actions extends BaseLoginIdentifierContract.Actions {
    void emailRetrieved(String email);
  }
}
