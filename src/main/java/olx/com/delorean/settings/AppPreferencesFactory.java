/*
 * Builds the app's ConfiguredAppPreferences with the "OlxArPrefs" name, Facebook as the only
 * social network, enabled set to false, and the environment code held by the helpers
 * AppPreferences class. The values are passed through the builder, and build applies them in its
 * own fixed order.
 */
package olx.com.delorean.settings;

import com.letgo.ar.R;

import java.util.Locale;

import olx.com.delorean.application.DeloreanApplication;

/**
 * App preferences factory
 */
public class AppPreferencesFactory {

    public static AppPreferences create() {
        ConfiguredAppPreferences.Builder builder = new ConfiguredAppPreferences.Builder();

        SocialNetworkSet socialNetworks = SocialNetworkSet.create();
        socialNetworks.add(SocialNetwork.Facebook);


        String preferencesName = "OlxArPrefs";
        builder.setPrefsName(preferencesName)
                .setLanguageCode(DeloreanApplication.getInstance().getString(R.string.GCM_SENDER_ID))
                .setEnabled(false)
                .addSocialNetworks(socialNetworks.getNetworks())
                .setEnvironment(olx.com.delorean.helpers.AppPreferences.getEnvironment())
                .setAppVersion(Locale.getDefault().getLanguage());

        return builder.build();
    }
}
