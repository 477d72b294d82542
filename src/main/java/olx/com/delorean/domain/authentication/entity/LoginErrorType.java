/*
 * Categories of login failure. Each carries a lowercase string that the presenters pass to
 * tracking through getValue instead of the enum name.
 */
package olx.com.delorean.domain.authentication.entity;

public enum LoginErrorType {

  NETWORK_ERROR("network_error"),
  UNKNOWN_ERROR("unknown_error"),
  FACEBOOK_ERROR("facebook_error"),
  GOOGLE_ERROR("google_error"),
  BACKEND_ERROR("backend_error");

  private final String value;

  LoginErrorType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
