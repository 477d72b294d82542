/*
 * Immutable request body for authentication. The constructor fixes the grant type, token, email,
 * phone, code and password, and the getters return them unchanged.
 */
package olx.com.delorean.data.entity.auth;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class AuthRequest {

	/**
	 * grantType is the only field that carries the KeepNamingFormat annotation.
	 */
	@KeepNamingFormat private final String grantType;
	private final String token;
	private final String email;
	private final String phone;
	private final String code;
	private final String password;

	/**
	 * No argument is checked, so any of the six fields may be null.
	 */
	public AuthRequest(String grantType, String token, String email, String phone, String code,
					   String password) {
		this.grantType = grantType;
		this.token = token;
		this.email = email;
		this.phone = phone;
		this.code = code;
		this.password = password;
	}

	public String getGrantType() {
		return grantType;
	}

	public String getToken() {
		return token;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getCode() {
		return code;
	}

	public String getPassword() {
		return password;
	}
}
