/*
 * Implements the profile repository over the network by calling ProfileClient and reshaping each
 * response with one RxJava map step. Wrapped responses are unwrapped to their data payload,
 * counters and mutual friends are pulled from nested response fields, and paged follower lists are
 * rebuilt as UsersListing with a total and cursor. The class keeps no state besides the client and
 * sets no schedulers of its own, and an error from any client call passes through map to the
 * subscriber unchanged.
 */
package olx.com.delorean.data.repository.datasource.profile;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import olx.com.delorean.data.entity.login.FindVerifiedUserRequest;
import olx.com.delorean.data.entity.user.CountersResponse;
import olx.com.delorean.data.entity.user.MutualFriendsResponse;
import olx.com.delorean.data.mapper.MutualFriendsMapper;
import olx.com.delorean.data.net.ProfileClient;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.repository.ProfileRepository;

public class ProfileNetwork implements ProfileRepository {

  /**
   * The only collaborator; every method delegates to it and returns its Observable after a single
   * map.
   */
  private final ProfileClient profileClient;

  public ProfileNetwork(ProfileClient profileClient) {
    this.profileClient = profileClient;
  }

  @Override
  public Observable<User> getMyProfile() {
    // Strips the ApiDataResponse envelope so callers see only the User; a null payload would make
    // map emit an error, since RxJava 2 does not allow null values.
    return profileClient.getMyProfile().map(new Function<ApiDataResponse<User>, User>() {
      @Override
      public User apply(ApiDataResponse<User> datadata) throws Exception {
        return datadata.getData();
      }
    });
  }

  @Override
  public Observable<User> getProfile(String profileId) {
    return profileClient.getProfile(profileId).map(new Function<ApiDataResponse<User>, User>() {
      @Override
      public User apply(ApiDataResponse<User> datadata) throws Exception {
        return datadata.getData();
      }
    });
  }

  @Override
  public Observable<Counters> getCounters(String userId) {
    return profileClient.getCounters(userId).map(new Function<CountersResponse, Counters>() {
      @Override public Counters apply(CountersResponse countersResponse) throws Exception {
        // Counters sit two levels deep: first the response data, then its counters field.
        return countersResponse.getData().getCounters();
      }
    });
  }

  @Override
  public Observable<Boolean> deleteImage(String assetId) {
    // Whatever Boolean the client emits is replaced by true, so a subscriber learns only that an
    // emission arrived; a failure still reaches it as an error.
    return profileClient.deleteImage(assetId).map(new Function<Boolean, Boolean>() {
      @Override public Boolean apply(Boolean aBoolean) throws Exception {
        return true;
      }
    });
  }

  @Override
  public Observable<Boolean> deactivate(String userId) {
    // Same pattern as deleteImage: each emission becomes true.
    return profileClient.deactivate(userId).map(new Function<Boolean, Boolean>() {
      @Override public Boolean apply(Boolean aBoolean) throws Exception {
        return true;
      }
    });
  }

  @Override
  public Observable<MutualFriends> getMutualFriends(String userId) {
    return profileClient.getMutualFriends(userId).map(new Function<MutualFriendsResponse, MutualFriends>() {
      @Override public MutualFriends apply(MutualFriendsResponse mutualFriendsResponse) throws Exception {
        // A new MutualFriendsMapper is created for each response and converts the data payload to
        // the domain entity.
        return new MutualFriendsMapper().map(mutualFriendsResponse.getData());
      }
    });
  }

  /**
   * Sends the edit request to the client's updateProfile and returns the updated User from the
   * response envelope.
   */
  @Override public Observable<User> updateProfileData(String profileId, EditUserRequest editProfileRequest) {
    return profileClient.updateProfile(profileId, editProfileRequest).map(new Function<ApiDataResponse<User>, User>() {
      @Override
      public User apply(ApiDataResponse<User> datadata) throws Exception {
        return datadata.getData();
      }
    });
  }

  @Override
  public Observable<UsersListing> getFollowers(String userId, String cursor) {
    // The cursor is passed to the client to choose the page; the result keeps the page's users
    // plus the total and the cursor taken from the response metadata.
    return profileClient.getFollowers(userId, cursor)
        .map(usersListPaged -> new UsersListing(usersListPaged.getData(),
            usersListPaged.getMetadata().getTotal(), usersListPaged.getMetadata().getCursor()));
  }

  @Override
  public Observable<UsersListing> getFollowing(String userId, String cursor) {
    // Same mapping as getFollowers, against the following list.
    return profileClient.getFollowing(userId, cursor)
        .map(usersListPaged -> new UsersListing(usersListPaged.getData(),
            usersListPaged.getMetadata().getTotal(), usersListPaged.getMetadata().getCursor()));
  }

  @Override
  public Observable<User> findVerifiedUser(String phoneNumber, String otpToken) {
    // Phone number and OTP token are wrapped into one request body, and the matched User is
    // unwrapped from the envelope.
    return profileClient.findVerifiedUser(new FindVerifiedUserRequest(phoneNumber, otpToken))
        .map(new Function<ApiDataResponse<User>, User>() {
          @Override
          public User apply(ApiDataResponse<User> datadata) throws Exception {
            return datadata.getData();
          }
        });
  }
}
