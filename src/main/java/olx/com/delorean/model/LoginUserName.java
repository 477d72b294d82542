package olx.com.delorean.model;

/**
 * The name the user last signed in with, as kept in the preferences. The value may be null.
 */
public class LoginUserName {

    private final String value;

    public LoginUserName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
