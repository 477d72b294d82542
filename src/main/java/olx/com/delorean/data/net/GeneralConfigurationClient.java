/*
 * Single Retrofit call that fetches the configuration as one GeneralConfigurationEntity inside an
 * RxJava Observable.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import olx.com.delorean.data.entity.GeneralConfigurationEntity;

import retrofit2.http.GET;

public interface GeneralConfigurationClient {
  @GET("api/v1/configurations") Observable<GeneralConfigurationEntity> getGeneralConfiguration();
}
