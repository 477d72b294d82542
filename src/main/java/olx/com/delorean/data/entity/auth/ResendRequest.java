/*
 * Immutable request body for a resend, carrying a grant type, email, phone and method. The
 * constructor sets all four once without checks, and the getters return them unchanged.
 */
package olx.com.delorean.data.entity.auth;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class ResendRequest {

	@KeepNamingFormat private final String grantType;
	private final String email;
	private final String phone;
	private final String method;

	public ResendRequest(String grantType, String email, String phone, String method) {
		this.grantType = grantType;
		this.email = email;
		this.phone = phone;
		this.method = method;
	}

	public String getGrantType() {
		return grantType;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getMethod() {
		return method;
	}
}
