/*
 * AppPreferences created through a fluent Builder. The builder collects values, and build creates
 * the instance and copies each non-null value through the inherited setters in a fixed order. The
 * order matters, because setEnvironment runs side effects that can replace values copied before
 * it.
 */
package olx.com.delorean.settings;

import java.util.HashSet;

/**
 * Application preferences holder
 */
public class ConfiguredAppPreferences extends AppPreferences {

    public static class Builder {
        /**
         * The builder has no setter for versionKey, so built instances always get this default.
         */
        protected String versionKey = "Android App Ver";
        protected String prefsName = "Tablica2Prefs";
        protected String appVersion;
        protected String languageCode = "";
        protected HashSet<SocialNetwork> socialNetworks = new HashSet<SocialNetwork>();
        protected Boolean enabled = false;

        protected Integer environment;

        public Builder() {
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder addSocialNetworks(HashSet<SocialNetwork> socialNetworks) {
            // Networks are merged into the builder's own set, so repeated calls add up and
            // duplicates collapse; passing null makes addAll throw NullPointerException.
            this.socialNetworks.addAll(socialNetworks);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setEnvironment(Integer environment) {
            this.environment = environment;
            return this;
        }

        public ConfiguredAppPreferences build() {
            ConfiguredAppPreferences appPreferences = new ConfiguredAppPreferences();
            if (this.versionKey != null) {
                appPreferences.setVersionKey(this.versionKey);
            }
            if (this.prefsName != null) {
                appPreferences.setPrefsName(this.prefsName);
            }
            if (this.languageCode != null) {
                appPreferences.setLanguageCode(this.languageCode);
            }
            if (this.socialNetworks != null) {
                // The builder's own set is assigned, not copied, so adding networks to the same
                // builder later also changes this instance's set.
                appPreferences.setSocialNetworks(this.socialNetworks);
            }

            if (this.enabled != null) {
                appPreferences.setEnabled(this.enabled);
            }

            // This runs after setLanguageCode, so for TESTING, STAGING, INTEGRATION,
            // NO_ENVIRONMENT or PRODUCTION, applyEnvironment replaces the language code set above.
            // A null environment skips this and keeps the builder's code.
            if (this.environment != null) {
                appPreferences.setEnvironment(this.environment);
            }

            // appVersion has no default, so it stays null on the instance unless setAppVersion was
            // called on the builder.
            if (this.appVersion != null) {
                appPreferences.setAppVersion(this.appVersion);
            }

            return appPreferences;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
    }
}
