/*
 * Converts a LatLng or an Address into an android Location with an empty provider name. Only
 * latitude and longitude are set on it. getCurrentLocation does the same for the last location
 * stored in AppPreferences.
 */
package olx.com.delorean.util;

import android.location.Address;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import olx.com.delorean.helpers.AppPreferences;

public class LocationConverter {

    public static Location toLocation(LatLng value) {
        Location currentLocation = new Location("");
        currentLocation.setLatitude(value.latitude);
        currentLocation.setLongitude(value.longitude);
        return currentLocation;
    }

    public static Location getCurrentLocation() {
        return toLocation(AppPreferences.getLastLocation());
    }

    public static Location toLocation(Address value) {
        Location currentLocation = new Location("");
        currentLocation.setLatitude(value.getLatitude());
        currentLocation.setLongitude(value.getLongitude());
        return currentLocation;
    }
}
