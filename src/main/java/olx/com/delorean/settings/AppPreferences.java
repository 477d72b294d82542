/*
 * Holds the app's configuration values: preferences name, version key, language code, social
 * networks, environment code and app version. setEnvironment stores the code and then applies it,
 * which resolves a display name and pushes logging, remote-flag and language settings into Logger2
 * and the static helpers AppPreferences class. The package version name is read from
 * PackageManager on first request and cached.
 */
package olx.com.delorean.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.util.ServerConfig;

/**
 * Application preferences holder
 */
public class AppPreferences {
    /**
     * A boxed Boolean, so it can be set to null through setEnabled, unlike the builder path, which
     * always passes a value.
     */
    public Boolean enabled = false;
    public HashSet<SocialNetwork> socialNetworks = new HashSet<>();
    protected String versionKey = "Android App Ver";
    protected String prefsName = "Tablica2Prefs";
    protected String languageCode = "";
    protected String versionName = null;
    private String appVersion;
    private Integer environment;
    private String environmentName;

    public void setPrefsName(String prefsName) {
        this.prefsName = prefsName;
    }

    public void setSocialNetworks(HashSet<SocialNetwork> socialNetworks) {
        this.socialNetworks = socialNetworks;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setVersionKey(String versionKey) {
        this.versionKey = versionKey;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Switching on a null Integer throws NullPointerException; the builder only calls
     * setEnvironment with a non-null value. TESTING, STAGING, INTEGRATION and NO_ENVIRONMENT turn
     * logging and the remote flag on, and PRODUCTION turns them off. Any other code only resolves
     * the name.
     */
    public void applyEnvironment(Integer environment) {
        resolveEnvironmentName(environment);

        switch (environment) {
            case Constants.Environments.TESTING:
            case Constants.Environments.STAGING:
            case Constants.Environments.INTEGRATION:
            case Constants.Environments.NO_ENVIRONMENT:
                Logger2.initLogSettings(true);
                setRemoteFlag(true);
                // Both branches pass true, so the language code becomes the String.valueOf the
                // helper's isNinja(true) in either environment.
                applyLanguage(true);
                break;
            case Constants.Environments.PRODUCTION:
                Logger2.initLogSettings(false);
                setRemoteFlag(false);
                applyLanguage(true);
                break;
        }
    }

    public void applyLanguage(boolean isNinja) {
        // This overwrites any language code set earlier, including one from the builder.
        setLanguageCode(String.valueOf(olx.com.delorean.helpers.AppPreferences.isNinja(isNinja)));
    }

    public boolean isProduction() {
        // environment is an Integer compared with an int constant, so it is unboxed; call this and
        // isStaging only after a non-null environment is set, or unboxing throws
        // NullPointerException.
        return this.environment == Constants.Environments.PRODUCTION;
    }

    public boolean isStaging() {
        return this.environment == Constants.Environments.STAGING;
    }

    @Deprecated
    public String getEnvironmentName() {
        return environmentName;
    }

    /**
     * A non-null header from PreferencesHelper always wins. Without one, codes other than STAGING,
     * PRODUCTION and INTEGRATION leave environmentName as it was.
     */
    public void resolveEnvironmentName(Integer environment) {
        String forcedEnvironment = olx.com.delorean.helpers.AppPreferences.getHeader();
        if (forcedEnvironment == null) {
            switch (environment) {
                case Constants.Environments.PRODUCTION:
                    environmentName = "Production";
                    break;
                case Constants.Environments.STAGING:
                    environmentName = "Staging";
                    break;
                case Constants.Environments.INTEGRATION:
                    environmentName = "Integration";
                    break;
            }
        } else {
            environmentName = forcedEnvironment;
        }
    }

    public Integer getEnvironment() {
        return environment;
    }

    public void setEnvironment(Integer environment) {
        // The code is stored before it is applied, so isProduction and isStaging already see the
        // new value during and after applyEnvironment.
        this.environment = environment;
        applyEnvironment(environment);
    }

    public void setRemoteFlag(boolean isRemote) {
        olx.com.delorean.helpers.AppPreferences.isRetrofitEnabled(isRemote);
    }

    public void setDebugFlag(boolean isDebug) {
        olx.com.delorean.helpers.AppPreferences.setNinja(isDebug);
    }

    @Deprecated
    public String getHostName() {
        String headerKey = ServerConfig.getOriginHeaderName();

        // Whenever the helper holds a non-null header, the name is "Host"; otherwise it is
        // ServerConfig's origin header name.
        if(olx.com.delorean.helpers.AppPreferences.getHeader()!=null) {
            headerKey = "Host";
        }

        return (headerKey);
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getVersionName(Context context) {
        // The value is cached only after a successful lookup; after NameNotFoundException it stays
        // null and the next call tries again.
        if (versionName == null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return versionName;
    }
}
