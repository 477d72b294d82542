package olx.com.delorean.domain.follow.repository;

import java.util.List;

import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.user.User;

/**
 * Which users the signed-in user follows, kept locally and synced with the server.
 */
public interface FollowRepository {

    boolean isFollowing(String userId);

    Boolean changeFollowStatus(String userId, boolean hasToFollow, String origin);

    int getFollowingActiveCount(Counters counters);

    void syncWithServer(List<String> usersIds);

    List<String> getUsersIds(List<User> users);

    void addFollowingUsersLocalAndServer(List<String> usersIds);
}
