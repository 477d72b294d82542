/*
 * Retrofit declarations for a user's favourite ads and favourite users, each returning an RxJava
 * Observable of the parsed answer. Both kinds offer add, remove, a list paged by cursor and a list
 * of ids only, and every call is scoped by the userId path segment.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.data.entity.favourites.GetFavouriteAdsResponse;
import olx.com.delorean.data.entity.favourites.GetFavouriteUserResponse;
import olx.com.delorean.data.entity.favourites.UpdateFavouriteAdRequestBody;
import olx.com.delorean.data.entity.favourites.UpdateFavouriteUserRequestBody;
import olx.com.delorean.domain.entity.ApiDataResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FavouritesClient {
  /**
   * Adding and removing an ad both answer with the ids of every favourite ad, in the request body's
   * shape {"ads": [...]}.
   */
  @POST("api/v1/users/{userId}/favourites/ads") Observable<UpdateFavouriteAdRequestBody> addFavouriteAd(@Path("userId") String userId, @Body UpdateFavouriteAdRequestBody body);

  /**
   * Removing an ad names it in the path and sends no body, unlike removing users below.
   */
  @DELETE("api/v1/users/{userId}/favourites/ads/{adId}") Observable<UpdateFavouriteAdRequestBody> removeFavouriteAd(@Path("userId") String userId, @Path("adId") String adId);

  /**
   * Retrofit drops a null cursor from the query.
   */
  @GET("api/v1/users/{userId}/favourites/ads") Observable<GetFavouriteAdsResponse> getFavouriteAds(@Path("userId") String userId, @Query("cursor") String cursor);

  /**
   * Ids come back as integers, while adding or removing users answers with lists of strings.
   */
  @GET("api/v1/users/{userId}/favourites/ads/ids") Observable<ApiDataResponse<List<Integer>>> getFavouriteAdsIds(@Path("userId") String userId);

  @POST("api/v1/users/{userId}/favourites/users") Observable<ApiDataResponse<List<String>>> addFavouriteUser(@Path("userId") String userId, @Body UpdateFavouriteUserRequestBody body);

  @HTTP(method = "DELETE", path = "api/v1/users/{userId}/favourites/users", hasBody = true) Observable<ApiDataResponse<List<String>>> removeFavouriteUser(@Path("userId") String userId, @Body UpdateFavouriteUserRequestBody body);

  @GET("api/v1/users/{userId}/favourites/users") Observable<GetFavouriteUserResponse> getFavouriteUsers(@Path("userId") String userId, @Query("cursor") String cursor);

  @GET("api/v1/users/{userId}/favourites/users/ids") Observable<ApiDataResponse<List<Integer>>> getFavouriteUsersIds(@Path("userId") String userId);
}
