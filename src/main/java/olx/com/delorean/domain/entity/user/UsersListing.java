package olx.com.delorean.domain.entity.user;

import java.util.List;

/**
 * One page of a list of users, with the cursor of the next page.
 */
public class UsersListing {

    private final List<User> users;
    private final long total;
    private final String cursor;

    public UsersListing(List<User> users, long total, String cursor) {
        this.users = users;
        this.total = total;
        this.cursor = cursor;
    }

    public List<User> getUsers() {
        return users;
    }


    public String getCursor() {
        return cursor;
    }
}
