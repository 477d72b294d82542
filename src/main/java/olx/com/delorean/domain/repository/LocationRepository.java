package olx.com.delorean.domain.repository;

import io.b.r;

import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.UserLocation;

public interface LocationRepository {

    /**
     * Returns synchronously, unlike getLocation, which returns r and takes a primitive int id.
     */
    UserLocation getUserLocation();

    r<Location> getLocation(int locationId);

}
