/*
 * Immutable login request that holds a grant type, email, password, token and confirmation flag;
 * every field is final, each getter returns its field unchanged, and any of them may be null.
 */
package olx.com.delorean.data.entity.login;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class LoginRequest {

    @KeepNamingFormat private final String grantType;
    private final String email;
    private final String password;
    private final String token;
    /**
     * A boxed Boolean, so callers may pass null, which is a different value from false.
     */
    private final Boolean needConfirmation;

    public LoginRequest(String grantType, String email, String password, String token, Boolean needConfirmation) {
        this.grantType = grantType;
        this.email = email;
        this.password = password;
        this.token = token;
        this.needConfirmation = needConfirmation;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public Boolean getNeedConfirmation() {
        return needConfirmation;
    }
}
