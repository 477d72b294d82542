/*
 * Turns the fused location provider into an RxJava stream of positions. getLocation first asks for
 * the last known location and pushes it into a BehaviorSubject. If there is none, or the lookup
 * fails, it requests high-accuracy updates instead, and the callback pushes the first fix and then
 * unregisters itself. The returned stream removes that callback when it ends or is disposed. It
 * fails with a timeout if maxTime seconds pass without a new item. The subject is never completed,
 * so after a fix the stream still ends with a timeout error unless the subscriber disposes first.
 */
package olx.com.delorean.data.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.repository.LocationRepository;

public class AndroidLocationRepository implements LocationRepository {

    /**
     * Provider client, built once per repository from the given Context and shared by every
     * getLocation call and its callbacks.
     */
    private final FusedLocationProviderClient locationProvider;

    public AndroidLocationRepository(Context context) {
        locationProvider = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    @SuppressLint("MissingPermission")
    public Observable<Location> getLocation(int maxTime) {
        // A BehaviorSubject replays the latest location, so a subscriber that arrives after the
        // asynchronous lookup has already emitted still receives it.
        BehaviorSubject<Location> locationObservable = BehaviorSubject.create();
        LocationCallback locationCallback = getLocationListener(locationObservable);
        // doFinally runs on completion, on error (including the timeout) and on dispose, so live
        // updates stop however the subscriber leaves. The timeout applies to the first item after
        // subscription and then between items.
        Observable<Location> completableObservable = locationObservable
                          .doFinally(new Action() {
                              @Override
                              public void run() throws Exception {
                                  // Any throwable from removal is swallowed so that cleanup never
                                  // turns into a second error on the stream.
                                  try {
                                      locationProvider.removeLocationUpdates(locationCallback );
                                  } catch (Throwable t) {

                                  }
                              }
                          })
                          .timeout(maxTime, TimeUnit.SECONDS);

        // The lookup starts as soon as getLocation is called, not when the result is subscribed
        // to; the listeners decide between emitting and falling back to live updates.
        locationProvider.getLastLocation()
                .addOnSuccessListener(getOnLastLocationFoundListener(locationObservable, locationCallback))
                .addOnFailureListener(getOnLastLocationNotFoundListener(locationObservable, locationCallback));

        return completableObservable;
    }

    /**
     * Asks for high-accuracy fixes at the intervals set in Constants; only one result is used,
     * because the callback unregisters itself after its first delivery.
     */
    private LocationRequest buildLocationRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(Constants.LOCATION_UPDATES_INTERVAL);
        locationRequest.setFastestInterval(Constants.LOCATION_UPDATES_INTERVAL_FAST);
        return locationRequest;
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdate(BehaviorSubject<Location> locationObservable, LocationCallback locationCallback) {
        // A null Looper makes the provider deliver callbacks on the calling thread's looper.
        locationProvider.requestLocationUpdates(buildLocationRequest(),
                locationCallback,
                null);
    }

    private OnSuccessListener<android.location.Location> getOnLastLocationFoundListener(final BehaviorSubject<Location> locationObservable,
                                                                                        final LocationCallback locationCallback) {
        return new OnSuccessListener<android.location.Location>() {
            @Override
            public void onSuccess(android.location.Location droidLocation) {
                // A null result means no location is cached, so live updates are requested instead
                // of emitting.
                if (droidLocation != null) {
                    Location location = new Location(droidLocation.getLatitude(), droidLocation.getLongitude());
                    locationObservable.onNext(location);
                } else {
                    requestLocationUpdate(locationObservable, locationCallback);
                }
            }
        };
    }

    private OnFailureListener getOnLastLocationNotFoundListener(final BehaviorSubject<Location> locationObservable,
                                                                final LocationCallback locationCallback) {
        return new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed lookup takes the same fallback as an empty one.
                requestLocationUpdate(locationObservable, locationCallback);
            }
        };
    }

    private LocationCallback getLocationListener(final BehaviorSubject<Location> locationObservable) {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The result may batch several fixes; only the most recent is used, and if it is
                // null nothing is emitted and the timeout ends the stream.
                android.location.Location droidLocation = locationResult.getLastLocation();
                if (droidLocation != null) {
                    Location location = new Location(droidLocation.getLatitude(), droidLocation.getLongitude());
                    locationObservable.onNext(location);
                }
                // The callback unregisters itself after one delivery, so at most one live fix
                // reaches the subject per request.
                try {
                    locationProvider.removeLocationUpdates(this);
                } catch (Throwable t) {

                }
            }
        };
    }

    @Override
    public UserLocation getUserLocation() {
        return null;
    }
}
