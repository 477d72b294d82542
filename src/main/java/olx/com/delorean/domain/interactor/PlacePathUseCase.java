/*
 * Resolves a place path from coordinates by passing latitude, longitude and a GPS flag from Params
 * to the place repository. It returns the repository's PlaceTree observable unchanged. Params has
 * four factory methods: two take raw coordinates and two read them from a Location. Within each
 * pair, one sets the GPS flag to false and the other sets it to true.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PlacePathUseCase extends TrackedUseCase<PlaceTree, PlacePathUseCase.Params> {

    private final PlaceRepository placeRepository;

    /**
     * Package-private, so instances come from code in this package, such as the generated factory.
     */
    PlacePathUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            InteractionsService interactionsService,
            PlaceRepository placeRepository
    ) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.placeRepository = placeRepository;
    }

    @Override
    protected Observable<PlaceTree> buildUseCaseObservable(final Params params) {
        // Uses the coordinate-based getPath overload. The flag lets the repository tell
        // device-reported positions from others, since it is the only difference between the
        // forLocation and forLocationFromGPS variants.
        return placeRepository.getPath(params.lat, params.lon, params.fromGPS);
    }

    public static final class Params {

        private final double lat;
        private final double lon;
        private final boolean fromGPS;

        /**
         * Private so the GPS flag is always set by the chosen factory method and cannot be passed
         * by accident.
         */
        private Params(double lat, double lon, boolean fromGPS) {
            this.lat = lat;
            this.lon = lon;
            this.fromGPS = fromGPS;
        }

        /**
         * Example: forLocation(1.5, 2.5) yields lat 1.5, lon 2.5, fromGPS false.
         */
        public static Params forLocation(double lat, double lon) {
            return new Params(lat, lon, false);
        }

        /**
         * Reads latitude and longitude once, at creation, so later changes to the Location do not
         * affect these parameters.
         */
        public static Params forLocation(Location location) {
            return new Params(location.getLatitude(), location.getLongitude(), false);
        }

        /**
         * Example: forLocationFromGPS(1.5, 2.5) yields lat 1.5, lon 2.5, fromGPS true, which
         * reaches getPath as (1.5, 2.5, true).
         */
        public static Params forLocationFromGPS(double lat, double lon) {
            return new Params(lat, lon, true);
        }

        public static Params forLocationFromGPS(Location location) {
            return new Params(location.getLatitude(), location.getLongitude(), true);
        }
    }
}
