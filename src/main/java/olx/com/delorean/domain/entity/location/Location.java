package olx.com.delorean.domain.entity.location;

import java.io.Serializable;

/**
 * A point given by latitude and longitude, with the ids of the city and region it lies in.
 */
public class Location implements Serializable {

    private static final double EARTH_RADIUS_KM = 6371.0;

    private double latitude;
    private double longitude;
    private String cityId;
    private String regionId;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityId() {
        return cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * Great-circle distance to the other point, in kilometres.
     */
    public double getDistance(Location other) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(other.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(other.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
