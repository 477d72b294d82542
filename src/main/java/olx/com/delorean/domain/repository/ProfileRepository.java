package olx.com.delorean.domain.repository;

import io.b.r;

import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.entity.user.UsersListing;

public interface ProfileRepository {

    r<Counters> getCounters(String userId);

    r<User> getMyProfile();

    r<User> updateProfileData(String userId, EditUserRequest request);

    r<User> findVerifiedUser(String token, String userId);

    /**
     * deleteImage and deactivate return a Boolean, not a User like the other updates.
     */
    r<Boolean> deleteImage(String userId);

    r<Boolean> deactivate(String userId);

    r<User> getProfile(String userId);

    /**
     * Following and followers are paged by a cursor string passed on each call.
     */
    r<UsersListing> getFollowing(String userId, String cursor);

    r<UsersListing> getFollowers(String userId, String cursor);

    r<MutualFriends> getMutualFriends(String userId);
}
