/*
 * Sends a list of user ids; the constructor keeps the caller's list, so later changes to it show
 * in the body.
 */
package olx.com.delorean.data.entity.favourites;

import java.util.List;

public class UpdateFavouriteUserRequestBody {

    private List<String> users;

    public UpdateFavouriteUserRequestBody(List<String> users) {
        this.users = users;
    }

    public List<String> getUsers() {
        return users;
    }
}
