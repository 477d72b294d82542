/*
 * Immutable request body for finding a user by email or phone, together with a grant type and a
 * language. All four values are fixed at construction and read back through getters.
 */
package olx.com.delorean.data.entity.auth;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class FindUserRequest {
	@KeepNamingFormat private final String grantType;
	private final String language;
	private final String email;
	private final String phone;

	public FindUserRequest(String grantType, String language, String email, String phone) {
		this.grantType = grantType;
		this.language = language;
		this.email = email;
		this.phone = phone;
	}

	public String getGrantType() {
		return grantType;
	}

	public String getLanguage() {
		return language;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}
}
