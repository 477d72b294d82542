/*
 * Concrete token store backed by the app-wide default SharedPreferences, with the token under the
 * "device_token" key. Because isTokenRequired returns false, shouldSendToken in the base class is
 * false for this store whatever is stored.
 */
package olx.com.delorean.devicetoken;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.PreferenceUtils;

public class DefaultDeviceTokenStore extends DeviceTokenStore {

    @Override
    protected SharedPreferences createPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(DeloreanApplication.getInstance());
    }

    @Override
    protected boolean isTokenRequired() {
        return false;
    }

    @Override
    protected String getTokenKey() {
        return "device_token";
    }

    @Override
    protected void initializeDefaults() {
        // Runs from the base constructor only while the copy status is false; setting it true here
        // stops later instances from copying again.
        PreferenceUtils.copyPreferences(preferences, false);
        AppPreferences.setPreferencesCopyStatus(true);
    }
}
