/*
 * Checks whether a stored location is usable and whether device location services are on, and
 * builds a view intent with directions to a point. The stored location comes from
 * AppPreferences.getLastLocation().
 */
package olx.com.delorean.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import olx.com.delorean.helpers.AppPreferences;

public class LocationUtils {

    public static boolean isLocationAvailable() {
        return isValidLatLng(AppPreferences.getLastLocation());
    }

    /**
     * Rejects a value when either coordinate is exactly 0. A point on the equator or on the prime
     * meridian therefore also counts as unavailable.
     */
    public static boolean isValidLatLng(LatLng value) {
        return value.latitude != 0 && value.longitude != 0;
    }

    public static boolean isLocationEnabled(Context context) {
        // From KitKat on, any LOCATION_MODE other than off counts as enabled, and a missing
        // setting counts as disabled. Older versions count location as enabled when the
        // allowed-providers string is not empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextFormatter.isEmpty(locationProviders);
        }
    }

    /**
     * Opens a maps app, or the browser, with directions to the given point.
     */
    public static Intent getDirectionsIntent(double latitude, double longitude) {
        // Locale.US makes %f always use a dot as the decimal separator, so the query keeps the
        // form daddr=lat,lng with six decimals each.
        Uri uri = Uri.parse(String.format(Locale.US, "https://maps.google.com/maps?daddr=%f,%f", latitude, longitude));
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
