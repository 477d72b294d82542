/*
 * Reads and replaces a user's notification preferences at a path built from brand, country code
 * and user id, and each call carries a token supplied by the caller.
 */
package olx.com.delorean.data.net;

import io.reactivex.Completable;
import io.reactivex.Single;

import olx.com.delorean.data.entity.notificationpreference.NotificationPreferencesEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface NotificationPreferencesClient {
  /**
   * The notification token is sent as the Authorization value exactly as given.
   */
  @GET("api/v1/preferences/{brand}/{countryCode}/{userId}") Single<NotificationPreferencesEntity> getNotificationPreferences(@Header("Authorization") String notificationToken, @Path("brand") String brand, @Path("countryCode") String countryCode, @Path("userId") String userId);

  /**
   * As a Completable it reports only success or failure, so any response body is ignored; the
   * whole preferences entity is sent as the body.
   */
  @PUT("api/v1/preferences/{brand}/{countryCode}/{userId}") Completable updateNotificationPreferences(@Header("Authorization") String notificationToken, @Path("brand") String brand, @Path("countryCode") String countryCode, @Path("userId") String userId, @Body NotificationPreferencesEntity preferences);
}
