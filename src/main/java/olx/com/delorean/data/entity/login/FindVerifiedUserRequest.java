/*
 * Immutable body that pairs a phone number with a one-time token, as posted by
 * ProfileClient.findVerifiedUser.
 */
package olx.com.delorean.data.entity.login;

public class FindVerifiedUserRequest {

    private final String phone;
    private final String otpToken;

    public FindVerifiedUserRequest(String phone, String otpToken) {
        this.phone = phone;
        this.otpToken = otpToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getOtpToken() {
        return otpToken;
    }
}
