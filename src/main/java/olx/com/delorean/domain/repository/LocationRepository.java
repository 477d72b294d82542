package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.UserLocation;

public interface LocationRepository {

    /**
     * Returns synchronously, unlike getLocation, which returns Observable and takes a primitive int
     * timeout in seconds.
     */
    UserLocation getUserLocation();

    Observable<Location> getLocation(int timeoutSeconds);

}
