/*
 * Fixed filter holding one Location and an optional display name. The display name can be set
 * after construction. While a location is present, the filter sends its coordinates as "lat" and
 * "lon" search parameters. Its id is always "location".
 */
package olx.com.delorean.domain.entity.filter.types;

import java.util.HashMap;

import olx.com.delorean.domain.entity.location.Location;

public class LocationFilter extends AdFilter {

    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    public static final String KEY_LOCATION = "location";
    private final Location location;
    /**
     * Not final, so setLocationName can change it. It stays null when the one-argument constructor
     * is used.
     */
    private String locationName;

    public LocationFilter(Location location) {
        this.location = location;
    }

    public LocationFilter(Location location, String locationName) {
        this.location = location;
        this.locationName = locationName;
    }

    @Override public Location getValue() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    @Override public HashMap<String, String> getSearchParams() {
        // Returns null, not an empty map, when there is no location.
        HashMap<String, String> hashMap = null;
        if (location != null) {
            hashMap  = new HashMap<>();
            // String.valueOf writes the coordinates in Java's default number format, for example
            // "-34.6" and "-58.4".
            hashMap.put(KEY_LAT, String.valueOf(location.getLatitude()));
            hashMap.put(KEY_LON, String.valueOf(location.getLongitude()));
        }
        return hashMap;
    }

    @Override public String getId() {
        return KEY_LOCATION;
    }

    @Override public boolean isFixed() {
        return true;
    }
}
