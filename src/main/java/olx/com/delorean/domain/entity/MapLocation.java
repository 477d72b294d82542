/*
 * A map point with latitude, longitude and zoom.
 */
package olx.com.delorean.domain.entity;

import olx.com.delorean.domain.entity.location.Location;

public class MapLocation {

    protected double lat;

    protected double lng;

    protected float zoom;

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Builds a new Location on each call from lat and lng only, so zoom is dropped.
     */
    public Location getLocation() {
        return new Location(lat, lng);
    }
}
