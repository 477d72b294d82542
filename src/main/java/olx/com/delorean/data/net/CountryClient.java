/*
 * Retrofit interface for locating the user's country and listing countries.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import olx.com.delorean.data.entity.location.CountriesResponse;
import olx.com.delorean.data.entity.location.CountryResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CountryClient {
  @GET("locate/") Observable<CountryResponse> getLocate(@Query("appId") String appId);

  @GET("countries/")
  Observable<CountriesResponse> getCountries(@Query("appId") String appId, @Query("relevance_switch_id") Long switchId);
}
