/*
 * Reads a stored device token from SharedPreferences and hands it to the user session once.
 * Subclasses choose the preferences, the key and whether a token is required, and the constructor
 * runs initializeDefaults until the shared copy flag is set. shouldSendToken is true only when a
 * token is required, non-empty, and the migrated flag is still false. applyDeviceToken sets that
 * flag, so shouldSendToken returns false afterwards.
 */
package olx.com.delorean.devicetoken;

import android.content.SharedPreferences;
import android.text.TextUtils;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.helpers.AppPreferences;

public abstract class DeviceTokenStore {

    /**
     * Initialised before the constructor body, so createPreferences runs during construction,
     * before any subclass field initialisers; overrides must not rely on subclass fields.
     */
    protected final SharedPreferences preferences = createPreferences();

    public DeviceTokenStore() {
        if (!AppPreferences.isPreferencesCopyStatus()) {
            initializeDefaults();
        }
    }

    protected abstract boolean isTokenRequired();

    protected abstract String getTokenKey();

    protected abstract SharedPreferences createPreferences();

    protected void initializeDefaults() {
        //template method
    }

    /**
     * Check if token should be sent.
     * @return boolean that is a simple flag to check if token should be sent
     */
    public boolean shouldSendToken() {
        String token = preferences.getString(getTokenKey(), null);
        return isTokenRequired() && !AppPreferences.isMigrated() && !TextUtils.isEmpty(token);
    }

    public void applyDeviceToken() {
        String token = preferences.getString(getTokenKey(), null);
        DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().setDeviceToken(token);
        // The token passed on may be null, since getString defaults to null; the migrated flag is
        // set either way.
        AppPreferences.setMigrated(true);
    }
}
