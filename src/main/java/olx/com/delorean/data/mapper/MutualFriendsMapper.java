/*
 * Wraps the response's user list in a MutualFriends value; a null data object and a null list both
 * give an empty list, so a missing list and an empty one map the same way.
 */
package olx.com.delorean.data.mapper;

import java.util.ArrayList;

import olx.com.delorean.data.entity.user.MutualFriendsResponse;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.mapper.Mapper;

public class MutualFriendsMapper extends Mapper<MutualFriendsResponse.MutualFriendsData, MutualFriends> {

    @Override
    public MutualFriends map(MutualFriendsResponse.MutualFriendsData data) {
        if (data == null || data.getUsers() == null) {
            return new MutualFriends(new ArrayList<>());
        }
        // The response's own list is passed on here, not copied.
        return new MutualFriends(data.getUsers());
    }
}
