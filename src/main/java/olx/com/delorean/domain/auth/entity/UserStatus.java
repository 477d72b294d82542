/*
 * Immutable find-user answer; BaseLoginIdentifierPresenter stores its image, new flag and token in
 * AuthContext.
 */
package olx.com.delorean.domain.auth.entity;

public class UserStatus {

    private final boolean isNew;
    /**
     * True routes to the two-factor screen with tracking value "pin", and false routes to the
     * password screen.
     */
    private final boolean isPinNeeded;
    private final String userImage;
    private final String token;

    public UserStatus(boolean isNew, boolean isPinNeeded, String userImage, String token) {
        this.isNew = isNew;
        this.isPinNeeded = isPinNeeded;
        this.userImage = userImage;
        this.token = token;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getToken() {
        return token;
    }

    public boolean isPinNeeded() {
        return isPinNeeded;
    }

    public String getUserImage() {
        return userImage;
    }
}
