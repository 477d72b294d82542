/*
 * Declares two lookups that each turn a latitude and longitude into a city name, emitted through
 * an Observable.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

public interface GetCityRepository {

    Observable<String> getCityNameBySphere(double latitude, double longitude);

    Observable<String> getCityNameByGeocode(double latitude, double longitude);

}
