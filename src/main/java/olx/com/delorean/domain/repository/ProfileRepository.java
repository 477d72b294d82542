/*
 * Declares profile operations as RxJava Observables keyed by user id. They cover counters, own and
 * other profiles, profile edits, verified-user lookup by token, image deletion, deactivation,
 * follow listings and mutual friends.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.entity.user.UsersListing;

public interface ProfileRepository {

    Observable<Counters> getCounters(String userId);

    Observable<User> getMyProfile();

    Observable<User> updateProfileData(String userId, EditUserRequest request);

    Observable<User> findVerifiedUser(String token, String userId);

    /**
     * These two report their outcome as an emitted Boolean rather than only as completion.
     */
    Observable<Boolean> deleteImage(String userId);

    Observable<Boolean> deactivate(String userId);

    Observable<User> getProfile(String userId);

    /**
     * Following and followers both take a user id plus a String cursor, so the two listings are
     * requested with the same paging arguments.
     */
    Observable<UsersListing> getFollowing(String userId, String cursor);

    Observable<UsersListing> getFollowers(String userId, String cursor);

    Observable<MutualFriends> getMutualFriends(String userId);
}
