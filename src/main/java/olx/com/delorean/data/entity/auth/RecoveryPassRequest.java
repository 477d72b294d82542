/*
 * Immutable request body for password recovery, holding a grant type, a language, a method and a
 * descriptor. The constructor sets all four once without checks, and the getters expose them.
 */
package olx.com.delorean.data.entity.auth;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class RecoveryPassRequest {

	@KeepNamingFormat private final String grantType;
	private final String language;
	private final String method;
	private final String descriptor;

	public RecoveryPassRequest(String grantType, String language, String method, String descriptor) {
		this.grantType = grantType;
		this.language = language;
		this.method = method;
		this.descriptor = descriptor;
	}

	public String getGrantType() {
		return grantType;
	}

	public String getLanguage() {
		return language;
	}

	public String getMethod() {
		return method;
	}

	public String getDescriptor() {
		return descriptor;
	}
}
