/*
 * Implements FollowRepository by handing every call straight to static FollowManager methods.
 * Follow state lives wherever FollowManager keeps it, and this class has no fields.
 */
package olx.com.delorean.data;

import java.util.List;

import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.util.FollowManager;

public class FollowPreferenceRepository implements FollowRepository {

    @Override
    public boolean isFollowing(String userId) {
        return FollowManager.isFollowing(userId);
    }

    @Override
    public Boolean changeFollowStatus(String userId, boolean hasToFollow, String origin) {
        return FollowManager.toggleFollow(userId, hasToFollow, origin);
    }

    @Override
    public int getFollowingActiveCount(Counters counters) {
        return FollowManager.getFollowingCount(counters);
    }

    @Override
    public void syncWithServer(List<String> usersIds) {
        FollowManager.syncFollowing(usersIds);
    }

    @Override
    public List<String> getUsersIds(List<User> users) {
        return FollowManager.extractUserIds(users);
    }

    @Override
    public void addFollowingUsersLocalAndServer(List<String> usersIds) {
        FollowManager.addFollowings(usersIds);
    }

}
