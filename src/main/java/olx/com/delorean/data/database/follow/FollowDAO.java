/*
 * Declares a store of followed ids, with separate calls for ids known on the server, ids marked
 * for removal, and clearing everything.
 */
package olx.com.delorean.data.database.follow;

import java.util.List;

public interface FollowDAO {

    boolean following(String userId);

    void saveFollowing(List<String> followingIds);

    void removeFollowing(String profileId);

    void markFollowingOnServer(String profileId);

    void markFollowingToRemove(String profileId);

    boolean isFollowingOnServer(String userId);

    void addFollowingFromServer(List<String> followingIds);

    void clean();
}
