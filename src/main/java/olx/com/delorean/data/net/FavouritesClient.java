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
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FavouritesClient {
  /**
   * Adding and removing an ad both answer with the ids of every favourite ad, in the request body's
   * shape {"ads": [...]}.
   */
  @POST("api/v1/users/me/favourites/ads") Observable<UpdateFavouriteAdRequestBody> addFavouriteAd(@Header("Authorization") String authorization, @Body UpdateFavouriteAdRequestBody body);

  @DELETE("api/v1/users/me/favourites/ads/{adId}") Observable<UpdateFavouriteAdRequestBody> removeFavouriteAd(@Header("Authorization") String authorization, @Path("adId") String adId);

  @GET("api/v1/users/me/favourites/ads") Observable<GetFavouriteAdsResponse> getFavouriteAds(@Header("Authorization") String authorization, @Query("cursor") String cursor);

  @GET("api/v1/users/me/favourites/ads/ids") Observable<ApiDataResponse<List<Integer>>> getFavouriteAdsIds(@Header("Authorization") String authorization);

  @POST("api/v1/users/me/favourites/users") Observable<ApiDataResponse<List<String>>> addFavouriteUser(@Header("Authorization") String authorization, @Body UpdateFavouriteUserRequestBody body);

  @HTTP(method = "DELETE", path = "api/v1/users/me/favourites/users", hasBody = true) Observable<ApiDataResponse<List<String>>> removeFavouriteUser(@Header("Authorization") String authorization, @Body UpdateFavouriteUserRequestBody body);

  @GET("api/v1/users/me/favourites/users") Observable<GetFavouriteUserResponse> getFavouriteUsers(@Header("Authorization") String authorization, @Query("cursor") String cursor);

  @GET("api/v1/users/me/favourites/users/ids") Observable<ApiDataResponse<List<Integer>>> getFavouriteUsersIds(@Header("Authorization") String authorization);
}
