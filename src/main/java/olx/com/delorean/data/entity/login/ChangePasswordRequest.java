/*
 * Immutable request body for a password change, holding the current password, the new one and its
 * repeat; each value is stored as given, and nothing here checks that the two new ones match.
 */
package olx.com.delorean.data.entity.login;

public class ChangePasswordRequest {

    private final String oldPassword;
    private final String password;
    private final String passwordConfirmation;

    public ChangePasswordRequest(String oldPassword, String password, String passwordConfirmation) {
        this.oldPassword = oldPassword;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }
}
