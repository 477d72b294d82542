/*
 * Use case that asks the location repository for a location, configured through Params. It extends
 * the plain UseCase, so it takes no interactions service. The with helpers fill in a timeout of 15
 * when the caller passes none, and the built observable forwards that timeout to the repository.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.LocationRepository;

public class GetLocationUseCase extends UseCase<Location, GetLocationUseCase.Params> {

    private final LocationRepository locationRepository;

    protected GetLocationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                 LocationRepository locationRepository) {
        super(threadExecutor, postExecutionThread);
        this.locationRepository = locationRepository;
    }

    @Override
    protected Observable<Location> buildUseCaseObservable(Params params) {
        // A null params throws NullPointerException here, before any repository call is made.
        return this.locationRepository.getLocation(params.timeout);
    }


    public static class Params {

        private boolean useGPS;

        private int timeout;

        public Params(boolean useGPS, int timeout) {
            this.useGPS = useGPS;
            this.timeout = timeout;
        }

        /**
         * Delegates with a null timeout so the default in the two-argument overload applies.
         */
        public static Params with(boolean useGPS) {
            return with(useGPS, null);
        }

        /**
         * Integer lets callers pass null. For example, with(true) reaches here with null and
         * builds Params(true, 15), while with(false, 30) keeps 30.
         */
        public static Params with(boolean useGPS, Integer timeout) {
            // Default timeout when none is given
            if (timeout == null) {
                timeout = 15;
            }
            return new Params(useGPS, timeout);
        }

    }
}
