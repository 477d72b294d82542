/*
 * Read-only holder for a token, a descriptor, a phone number and its country code. There are no
 * setters, so the values must be assigned outside this class.
 */
package olx.com.delorean.domain.authentication.entity;

@SuppressWarnings("FieldCanBeLocal")
public class AuthenticationUserData {

  protected String token;
  protected String descriptor;
  protected String number;
  protected String countryCode;

  public String getDescriptor() {
    return descriptor;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getPhoneNumber() {
    return number;
  }

  public String getToken() {
    return token;
  }
}
