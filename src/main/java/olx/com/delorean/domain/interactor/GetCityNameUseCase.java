/*
 * Resolves a city name for a latitude and longitude, choosing between two repository lookups by a
 * flag in Params. It extends UseCase directly rather than TrackedUseCase, so no interactions
 * service is passed up.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.GetCityRepository;

/**
 * Use case responsible for getting the City name by geolocation {@link Params#forLocation(boolean, double, double)}
 */
public class GetCityNameUseCase extends UseCase<String, GetCityNameUseCase.Params> {

  private final GetCityRepository repository;

  GetCityNameUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread, GetCityRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected Observable<String> buildUseCaseObservable(Params params) {
    // The flag alone picks the lookup. forLocation(true, lat, lon) calls getCityNameBySphere,
    // while forLocation(false, lat, lon) falls through to getCityNameByGeocode with the same
    // coordinates.
    if (params.hasSphere) {
      return repository.getCityNameBySphere(params.lat, params.lon);
    }
    return repository.getCityNameByGeocode(params.lat, params.lon);
  }

  public static final class Params {
    private final boolean hasSphere;
    private final double lat;
    private final double lon;

    /**
     * Coordinates are stored as given, with no range check on latitude or longitude; the private
     * constructor forces callers through forLocation.
     */
    private Params(boolean hasSphere, double lat, double lon) {
      this.hasSphere = hasSphere;
      this.lat = lat;
      this.lon = lon;
    }

    public static Params forLocation(boolean hasSphere, double lat, double lon) {
      return new Params(hasSphere, lat, lon);
    }
  }
}
