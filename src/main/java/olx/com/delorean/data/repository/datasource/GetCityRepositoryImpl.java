/*
 * Turns coordinates into a city name in two ways: through the place repository's path lookup, or
 * through the platform Geocoder using the device's default locale.
 */
package olx.com.delorean.data.repository.datasource;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.repository.GetCityRepository;
import olx.com.delorean.domain.repository.PlaceRepository;

public class GetCityRepositoryImpl implements GetCityRepository {
  private final Context context;
  private final PlaceRepository placeRepository;

  public GetCityRepositoryImpl(Context context, PlaceRepository placeRepository) {
    this.context = context;
    this.placeRepository = placeRepository;
  }

  /**
   * Emits the city name of each place tree the repository emits for these coordinates; the third
   * argument, false, is passed through unchanged.
   */
  @Override public Observable<String> getCityNameBySphere(double latitude, double longitude) {
    return placeRepository.getPath(latitude, longitude, false)
        .map(new Function<PlaceTree, String>() {
          @Override public String apply(PlaceTree placeTree) throws Exception {
            return placeTree.getCityName();
          }
        });
  }

  @Override public Observable<String> getCityNameByGeocode(double latitude, double longitude) {
    // The geocoder lookup runs at once on the calling thread, not on subscription, so this method
    // blocks while the geocoder works.
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());

    try {
      final List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

      // Only one result is requested, and only the first one is used. No result, or an
      // IOException, gives null instead of an Observable, so callers must check for null before
      // subscribing.
      return (addresses != null && addresses.size() > 0) ? Observable.create(new ObservableOnSubscribe<String>() {
        @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
          emitter.onNext(addresses.get(0).getLocality());
          emitter.onComplete();
        }
      }) : null;
    } catch (IOException ignored) {
      //do nothing
    }

    return null;
  }
}
