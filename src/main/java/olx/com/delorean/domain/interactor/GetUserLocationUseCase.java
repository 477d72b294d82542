/*
 * Produces the user's current location as a stream that can emit more than once: first any
 * location cached in the session, then a refined one once a GPS fix or a fallback point has been
 * resolved to a place tree. buildUseCaseObservable returns a BehaviorSubject that two inner
 * observers feed. The GPS observer decides whether a fix is worth resolving and starts the
 * place-path lookup. The place-tree observer turns the result into a UserLocation, stores it in
 * the session and emits it.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.exception.UnknownApiException;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class GetUserLocationUseCase extends UseCase<UserLocation, GetUserLocationUseCase.Params> {

    /**
     * In near-me mode, a GPS fix triggers a new lookup only when its distance from the stored
     * point is strictly greater than this value; a distance of exactly 1 counts as no move.
     */
    private static final int DISTANCE_THRESHOLD = 1;

    private final UserSessionRepository userSessionRepository;
    private final PlaceRepository placeRepository;
    private final GetLocationUseCase getLocationUseCase;
    private final PlacePathUseCase placePathUseCase;
    private final CountryRepository countryRepository;
    private final LogService logService;

    protected GetUserLocationUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     UserSessionRepository userSessionRepository,
                                     PlaceRepository placeRepository,
                                     PlacePathUseCase placePathUseCase,
                                     GetLocationUseCase getLocationUseCase,
                                     CountryRepository countryRepository,
                                     LogService logService) {
        super(threadExecutor, postExecutionThread);
        this.getLocationUseCase = getLocationUseCase;
        this.userSessionRepository = userSessionRepository;
        this.placeRepository = placeRepository;
        this.placePathUseCase = placePathUseCase;
        this.countryRepository = countryRepository;
        this.logService = logService;
    }

    @Override
    protected Observable<UserLocation> buildUseCaseObservable(Params params) {

        // Replaces the global RxJavaPlugins handler on every build, so it covers errors from every
        // stream in the process, not only this one.
        setupErrorHandling();

        // A BehaviorSubject replays its latest value to new subscribers, so a cached location
        // emitted below, before the caller has subscribed, still reaches the caller.
        BehaviorSubject<UserLocation> userLocationSubject = BehaviorSubject.create();

        boolean hasRecentLocation = false;

        UserLocation userLocation = userSessionRepository.getLastUserLocation();
        // A cached location counts only if it already has a place description; its levels refresh
        // the country definition before it is emitted.
        if (userLocation != null && userLocation.getPlaceDescription() != null) {
            placeRepository.updateCountryDefinitionIfNeeded(userLocation.getPlaceDescription().getLevels());
            hasRecentLocation = true;
            userLocationSubject.onNext(userLocation);
        } else {
            Location apiLocation = userSessionRepository.getLastLocation();
            PlaceTree placeTree = userSessionRepository.getPlaceTree();
            // The stored place tree is cleared as soon as it is read, whether or not it is usable,
            // so it feeds at most one build.
            userSessionRepository.saveUserPlaceTree(null);
            // Builds a location from the last raw location and the first place only when both
            // exist and the tree has at least one place. The result is cached as the last user
            // location before it is emitted.
            if (apiLocation != null && (placeTree != null && placeTree.getPlaces() != null) && placeTree.getPlaces().size() > 0) {
                hasRecentLocation = true;
                placeRepository.updateCountryDefinitionIfNeeded(placeTree.getFirst().getLevels());
                userLocation = new UserLocation(apiLocation, placeTree.getFirst(), params.hasLocationPermissions);
                userSessionRepository.setLastUserLocation(userLocation);
                userLocationSubject.onNext(userLocation);
            }
        }

        // With permission, the GPS request runs even when a cached value was already emitted, so
        // the subject may receive a second, newer location.
        if (params.hasLocationPermissions) {
            getLocationUseCase.execute(getLocationObserver(userLocationSubject, hasRecentLocation, params.isNearMe), GetLocationUseCase.Params.with(true, params.gpsTimeout));
        } else {
            // Without permission and with nothing emitted, the country's map point is resolved to
            // a place tree, or 0,0 when the country or its map is missing. The false flags make
            // the observer pick the last place in the tree.
            if (!hasRecentLocation) {
                Location location = new Location(0.0, 0.0);
                if (countryRepository.getCountry() != null
                        && countryRepository.getCountry().getMap() != null) {
                    location = countryRepository.getCountry().getMap().getLocation();
                }
                placePathUseCase.execute(getPlaceTreeObserver(userLocationSubject, location, false, false), PlacePathUseCase.Params.forLocation(location));
            }
        }

        return userLocationSubject;
    }

    private void setupErrorHandling() {
        // Both branches log the error and then its cause, and the inner try discards any failure
        // while logging the cause. Only the else branch also prints the trace and passes the error
        // to the current thread's uncaught exception handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> {
            // && binds tighter than ||, so the UndeliverableException test applies only to the timeout case. The
            // other three cause types match on their own. These errors are only logged.
            if (e instanceof UndeliverableException && e.getCause() instanceof TimeoutException
                    || e.getCause() instanceof PanameraApiException
                    || e.getCause() instanceof IOException
                    || e.getCause() instanceof UnknownApiException) {

                logService.logException(e);
                try {
                    if (e.getCause() != null) {
                        logService.logException(e.getCause());
                    }
                } catch (Throwable ignored) {
                }
            } else {
                logService.logException(e);
                try {
                    if (e.getCause() != null) {
                        logService.logException(e.getCause());
                    }
                } catch (Throwable ignored) {
                }

                e.printStackTrace();
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        });
    }

    private UseCaseObserver<Location> getLocationObserver(BehaviorSubject<UserLocation> userLocationSubject, boolean hasRecentLocation, boolean isNearMe) {
        return new UseCaseObserver<Location>() {
            @Override
            public void onNext(Location location) {
                if (mustUpdateLocation(location, isNearMe)) {
                    // Any running place-path lookup is disposed before a new one starts, so only
                    // the newest accepted fix is resolved and emitted.
                    placePathUseCase.dispose();

                    placePathUseCase.execute(getPlaceTreeObserver(userLocationSubject, location, true, isNearMe), PlacePathUseCase.Params.forLocationFromGPS(location));
                }
            }

            @Override
            public void onError(Throwable e) {
                // If nothing has been emitted yet, a GPS failure falls back to the last stored
                // location, or else the country's map point, without permission. Only when a value
                // already went out is the error forwarded.
                if (!hasRecentLocation) {
                    Location lastLocation = userSessionRepository.getLastLocation();
                    if (lastLocation == null) {
                        lastLocation = new Location(0.0, 0.0);
                        if (countryRepository.getCountry() != null
                                && countryRepository.getCountry().getMap() != null) {
                            lastLocation = countryRepository.getCountry().getMap().getLocation();
                        }
                    }
                    placePathUseCase.execute(getPlaceTreeObserver(userLocationSubject, lastLocation, false, false), PlacePathUseCase.Params.forLocation(lastLocation));
                } else if (!GetUserLocationUseCase.this.isDisposed()) {
                    userLocationSubject.onError(e);
                }
            }
        };
    }

    /**
     * hasLocationPermissions marks a GPS-derived location: it picks the first place of the tree,
     * may set the posting location and updates the last GPS location. A fallback point uses the
     * last place instead; for example, a tree of three places yields the one at index 2.
     */
    private UseCaseObserver<PlaceTree> getPlaceTreeObserver(BehaviorSubject<UserLocation> userLocationSubject, Location location, boolean hasLocationPermissions, boolean isNearMe) {
        return new UseCaseObserver<PlaceTree>() {
            @Override
            public void onNext(PlaceTree placeTree) {
                PlaceDescription placeDescription;
                if (hasLocationPermissions) {
                    placeDescription = placeTree.getFirst();
                } else {
                    placeDescription = placeTree.getPlaces().get(placeTree.getPlaces().size() - 1);
                }
                UserLocation userLocation = new UserLocation(location, placeDescription, hasLocationPermissions);
                // The posting location is set only while none is stored, so the first GPS-based
                // result sets it and later results leave it alone.
                if (hasLocationPermissions && userSessionRepository.getPostingLocation() == null) {
                    userSessionRepository.setPostingLocation(userLocation);
                    placeRepository.storePostingPlaceSelected(placeDescription);
                }

                // The near-me flag is set before saving, so the stored copy carries it and
                // mustUpdateLocation reads it back on the next fix.
                userLocation.setNearMe(isNearMe);
                userSessionRepository.setLastUserLocation(userLocation);
                if (hasLocationPermissions) {
                    userSessionRepository.setLastGPSLocation(userLocation);
                }

                userLocationSubject.onNext(userLocation);
            }

            @Override
            public void onError(Throwable e) {
                if (!GetUserLocationUseCase.this.isDisposed()) {
                    userLocationSubject.onError(e);
                }
            }
        };
    }

    /**
     * Outside near-me mode every fix is resolved. In near-me mode with no cached user location, a
     * null or empty place list, or a list holding only the whole-country item, forces an update;
     * any other list compares against the last raw location. A cached location not marked near-me
     * forces an update. A cached near-me location is compared by distance: a fix 0.5 away returns
     * false, and one 2 away returns true.
     */
    private boolean mustUpdateLocation(Location newLocation, boolean isNearMe) {
        if (!isNearMe) {
            return true;
        } else {
            UserLocation lastLocation = userSessionRepository.getLastUserLocation();
            if (lastLocation == null) {

                List<PlaceDescription> places = placeRepository.getPlaces();
                if (places == null) {
                    return true;
                } else if (places.isEmpty()) {
                    return true;
                } else if (places.size() == 1 && WholeCountryItem.COUNTRY_TYPE.equals(places.get(0).getType())) {
                    return true;
                } else {
                    boolean needUpdate = userSessionRepository.getLastLocation().getDistance(newLocation) > DISTANCE_THRESHOLD;
                    return needUpdate;
                }
            } else if (!lastLocation.isNearMe()) {
                return true;
            } else {
                boolean needUpdate = lastLocation.getLocation().getDistance(newLocation) > DISTANCE_THRESHOLD;
                return needUpdate;
            }
        }
    }

    /**
     * gpsTimeout is passed unchanged to GetLocationUseCase.Params.with. isNearMe drives
     * mustUpdateLocation and is saved on each resolved location.
     */
    public static class Params {
        private final boolean hasLocationPermissions;
        private final boolean isNearMe;
        private final Integer gpsTimeout;

        public Params(boolean hasLocationPermissions, boolean isNearMe, Integer gpsTimeout) {
            this.hasLocationPermissions = hasLocationPermissions;
            this.isNearMe = isNearMe;
            this.gpsTimeout = gpsTimeout;
        }
    }
}
