/*
 * Checks a new password and its repeated entry, and reports the outcome to a PasswordErrorListener
 * set through setPasswordErrorListener. validate runs a length-and-content check and an equality
 * check. Each failing check sends the listener a message taken from LoginResourcesRepository.
 * Success, with the password, is sent only when both checks pass. If no listener is set, both
 * checks return true and no callback fires.
 */
package olx.com.delorean.domain.authentication;

import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;

public class PasswordManager {
    private static final int PASSWORD_MIN_LENGTH = 6;

    private final LoginResourcesRepository loginResourcesRepository;
    private PasswordErrorListener passwordErrorListener;


    public PasswordManager(LoginResourcesRepository loginResourcesRepository) {
        this.loginResourcesRepository = loginResourcesRepository;


    }

    public void setPasswordErrorListener(PasswordErrorListener passwordErrorListener) {
        this.passwordErrorListener = passwordErrorListener;
    }

    /**
     * password must be non-null, because both checks call methods on it. If repeatPassword is
     * null, it simply counts as a mismatch. A password that fails both checks triggers two error
     * callbacks and no success.
     */
    public void validate(String password, String repeatPassword) {
        // Both checks run so that every error is reported to the listener
        boolean validLength = checkMinLength(password);
        boolean samePassword = checkDifferentPassword(password, repeatPassword);
        if (validLength && samePassword) {
            if (passwordErrorListener != null) {
                passwordErrorListener.success(password);
            }
        }
    }

    private boolean checkMinLength(String password) {
        // The password needs at least six characters, plus at least one digit and one ASCII letter
        // anywhere in it. For example, "abc123" passes, "abcdef" fails for lacking a digit, and
        // "ab1" fails on length.
        if (password.length() < PASSWORD_MIN_LENGTH || !password.matches("^.*(?=.*\\d)(?=.*[a-zA-Z]).*$")) {
            if (this.passwordErrorListener != null) {
                passwordErrorListener.minLengthError(loginResourcesRepository.getLoginCreatePasswordValidations());
                return false;
            }
        }
        return true;
    }

    private boolean checkDifferentPassword(String password, String repeatPassword) {
        if (!password.equals(repeatPassword)) {
            if (this.passwordErrorListener != null) {
                passwordErrorListener.differentPasswordError(loginResourcesRepository.getLoginEmailInvalidPassword());
                return false;
            }
        }
        return true;
    }

    public interface  PasswordErrorListener{
        void success(String validatedPassword);

        void minLengthError(String message);

        void differentPasswordError(String message);
    }

}
