/*
 * Immutable result of a successful login, read by BaseAuthPresenter: the reactivated flag triggers
 * the reactivation message and tracking, and isNew is reported when sign-in completes.
 */
package olx.com.delorean.domain.auth.entity;

import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;

public class UserLogged {

    private final boolean isNew;
    private final User user;
    private final Token token;
    /**
     * Copied into AuthContext as the challenger token.
     */
    private final String pinToken;
    private final boolean reactivated;

    public UserLogged(boolean isNew, User user, Token token, String pinToken, boolean reactivated) {
        this.isNew = isNew;
        this.user = user;
        this.token = token;
        this.pinToken = pinToken;
        this.reactivated = reactivated;
    }

    public boolean isNew() {
        return isNew;
    }

    public User getUser() {
        return user;
    }

    public Token getToken() {
        return token;
    }

    public String getPinToken() {
        return pinToken;
    }

    public boolean isReactivated() {
        return reactivated;
    }
}
