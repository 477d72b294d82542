/*
 * Stores feature on/off flags as booleans in a private SharedPreferences file, keyed by feature
 * name. A feature with no stored flag reports the default the caller passes. Set and clear use
 * apply(), which updates memory at once and saves to disk in the background.
 */
package olx.com.delorean.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import olx.com.delorean.domain.repository.FeatureToggleRepository;

public class FeatureTogglePreferencesRespository implements FeatureToggleRepository {

    private static final String FEATURE_TOGGLE_PREFERENCES = "feature_toggle";

    private final SharedPreferences featureTogglePreferences;

    public FeatureTogglePreferencesRespository(Context context) {
        featureTogglePreferences = context.getSharedPreferences(FEATURE_TOGGLE_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isFeatureEnabled(String featureName, boolean defaultValue) {
        return featureTogglePreferences.getBoolean(featureName, defaultValue);
    }

    @Override
    public void setFeatureEnabled(String featureName, boolean value) {
        featureTogglePreferences.edit().putBoolean(featureName, value).apply();
    }

    @Override
    public void clearFeaturesStatus() {
        // Removes every stored flag, so all features fall back to the caller-supplied defaults on
        // the next read.
        featureTogglePreferences.edit().clear().apply();
    }
}
