/*
 * Retrofit declarations for user profiles. They read your own or another profile, its counters and
 * mutual friends, edit and deactivate a profile, delete a profile image, page through followers
 * and following, and find a verified user by phone and one-time token. Each returns an RxJava
 * Observable of the parsed answer.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.data.entity.AdsListMetadata;
import olx.com.delorean.data.entity.login.FindVerifiedUserRequest;
import olx.com.delorean.data.entity.user.CountersResponse;
import olx.com.delorean.data.entity.user.MutualFriendsResponse;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.User;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileClient {
  @GET("api/v1/users/me") Observable<ApiDataResponse<User>> getMyProfile();

  @GET("api/v1/users/{userId}") Observable<ApiDataResponse<User>> getProfile(@Path("userId") String userId);

  @GET("api/v1/users/{userId}/counters") Observable<CountersResponse> getCounters(@Path("userId") String userId);

  /**
   * The image is named by asset id under me, so no user id is sent.
   */
  @DELETE("api/v1/users/me/image/{assetId}") Observable<Boolean> deleteImage(@Path("assetId") String assetId);

  /**
   * Both deletions answer with a bare Boolean body instead of a data wrapper.
   */
  @DELETE("api/v1/users/{userId}") Observable<Boolean> deactivate(@Path("userId") String userId);

  @GET("api/v1/users/{userId}/mutual-friends") Observable<MutualFriendsResponse> getMutualFriends(@Path("userId") String userId);

  @PUT("api/v1/users/{userId}") Observable<ApiDataResponse<User>> updateProfile(@Path("userId") String userId, @Body EditUserRequest editUserRequest);

  /**
   * A null cursor is left out of the query, which gives the first page.
   */
  @GET("api/v1/users/{userId}/followers") Observable<ApiMetadataResponse<List<User>, AdsListMetadata>> getFollowers(@Path("userId") String userId, @Query("cursor") String cursor);

  /**
   * Uses the same cursor paging as followers; the AdsListMetadata carries the cursor for the next
   * call.
   */
  @GET("api/v1/users/{userId}/following") Observable<ApiMetadataResponse<List<User>, AdsListMetadata>> getFollowing(@Path("userId") String userId, @Query("cursor") String cursor);

  /**
   * The body holds the phone and the token, and the answer wraps a User just as getProfile does.
   */
  @POST("api/v1/users/verified") Observable<ApiDataResponse<User>> findVerifiedUser(@Body FindVerifiedUserRequest request);
}
