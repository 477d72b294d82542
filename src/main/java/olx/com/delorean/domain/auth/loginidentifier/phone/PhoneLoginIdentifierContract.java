/*
 * View contract for the phone login identifier step, adding reading a phone number from the SIM
 * and showing a country calling code.
 */
package olx.com.delorean.domain.auth.loginidentifier.phone;

import olx.com.delorean.domain.auth.loginidentifier.BaseLoginIdentifierContract;

public interface PhoneLoginIdentifierContract extends BaseLoginIdentifierContract {

  interface View extends BaseLoginIdentifierContract.View {
    String getPhoneFromSim();
    void setCountryCode(String countryCode);
  }
}
