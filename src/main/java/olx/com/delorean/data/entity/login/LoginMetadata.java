/*
 * Looks up users by id, and returns null instead of throwing when the map is missing.
 */
package olx.com.delorean.data.entity.login;

import java.util.Map;

import olx.com.delorean.domain.entity.user.User;

public class LoginMetadata {

    private Map<String, User> users;

    public User getUser(String userId) {
        return users == null ? null : users.get(userId);
    }
}
