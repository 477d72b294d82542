/*
 * Holds what an authentication call returns: a status, access and refresh tokens, a pin token and
 * the user. The fields are filled from outside, and the class offers only getters.
 */
package olx.com.delorean.data.entity.auth;

import olx.com.delorean.domain.entity.user.User;

public class AuthResponse {

	protected String accessToken;
	protected String refreshToken;
	protected String status;
	protected User user;
	protected String pinToken;

	public String getStatus() {
		return status;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getPinToken() {
		return pinToken;
	}

	public User getUser() {
		return user;
	}
}
