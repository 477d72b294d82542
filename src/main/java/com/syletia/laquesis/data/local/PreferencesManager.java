/*
 * Keeps A/B test settings in a private SharedPreferences file behind static methods. init stores
 * the preferences handle and hands the context to the same-named PreferencesManager that is
 * referenced by its full package name. Until init succeeds, every getter returns a default (0, an
 * empty string or the default config) and every setter returns without writing. The config is
 * three minute counts written together by saveAbTestDataConfig and read back together by
 * getAbTestDataConfig. The two cycle setters record System.currentTimeMillis().
 */
package com.syletia.laquesis.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.syletia.laquesis.domain.entities.AbTestDataConfig;

public class PreferencesManager {
    /**
     * 24 * 60 = 1440 minutes.
     */
    public static final int DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES = 24 * 60; //Convert 24 hours to minutes
    public static final int DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES = 20;
    /**
     * 1 * 5 = 5 minutes.
     */
    public static final int DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES = 1 * 5;
    /**
     * This value is counted in days, unlike the other defaults, which are in minutes.
     */
    public static final int DEFAULT_DISCOVERED_TESTS_EXPIRATION_IN_DAYS = 30;
    /**
     * Flips to true once and is never reset, so a successful init cannot be redone with another
     * context.
     */
    private static boolean initialized;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // A null context leaves the class uninitialized, so init can be retried later. Calls after
        // a successful init are ignored.
        if (!initialized && context != null) {
            preferences = context.getSharedPreferences("ab_test_data_preferences", Context.MODE_PRIVATE);
            com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager.setContext(context);
            initialized = true;
        }
    }

    public static void saveAbTestDataConfig(AbTestDataConfig abTestDataConfig) {
        if (!initialized) return;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("next_update_key", abTestDataConfig.getNextUpdateInMinutes());
        editor.putInt("next_foreground_cycle_update_key", abTestDataConfig.getNextForegroundUpdateInMinutes());
        editor.putInt("banned_flags_expiration_in_minutes_key", abTestDataConfig.getExpireBannedFlagsInMinutes());
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        editor.apply();
    }

    public static AbTestDataConfig getAbTestDataConfig() {
        if (!initialized) return new AbTestDataConfig(DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES, DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES, DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES);

        int nextUpdateInMinutes = preferences.getInt("next_update_key", DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES);
        int nextForegroundCycleUpdateInMinutes = preferences.getInt("next_foreground_cycle_update_key", DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES);
        int bannedFlagsExpirationInMinutes = preferences.getInt("banned_flags_expiration_in_minutes_key", DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES);

        // If any stored value is 0 or negative, all three defaults are returned together. For
        // example, stored (60, 0, 10) gives (1440, 20, 5), not (60, 20, 10).
        if (nextUpdateInMinutes <= 0 || nextForegroundCycleUpdateInMinutes <= 0 || bannedFlagsExpirationInMinutes <= 0)
            return new AbTestDataConfig(DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES, DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES, DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES);

        return new AbTestDataConfig(nextUpdateInMinutes, nextForegroundCycleUpdateInMinutes, bannedFlagsExpirationInMinutes);
    }

    public static void saveSession(String session) {
        if (!initialized) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("session_key", session);
        editor.apply();
    }

    public static String getSession() {
        // Returns "" both before init and when no session was ever saved.
        return initialized ? preferences.getString("session_key", "") : "";
    }

    public static String getNinjaSession() {
        if (!initialized) return "";

        String session = com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager.getSessionValue();

        if (session == null || session.equals("")) return "";

        try {
            // The third "-"-separated part is returned, so "a-b-c-d" gives "c". Fewer parts, as in
            // "a-b", throw and give "".
            return session.split("-")[2];
        } catch (ArrayIndexOutOfBoundsException e) {
            return "";
        }
    }

    public static String getNinjaSessionLong() {
        if (!initialized) return "";

        String session = com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager.getSessionValue();

        if (session == null || session.equals("")) return "";

        try {
            // The first part is returned, so "a-b-c" gives "a" and "abc" gives "abc". "-" splits
            // into an empty array because trailing empty parts are dropped, so the catch returns
            // "".
            return session.split("-")[0];
        } catch (ArrayIndexOutOfBoundsException e) {
            return "";
        }
    }

    public static long getLastBackgroundCycleUpdate() {
        // 0 means no update has been recorded yet, or init has not run.
        return initialized ? preferences.getLong("last_background_cycle_update_key", 0) : 0;
    }

    public static void setLastBackgroundCycleUpdate() {
        if (!initialized) return;

        SharedPreferences.Editor editor = preferences.edit();
        // Stores wall-clock milliseconds, which getLastBackgroundCycleUpdate returns unchanged.
        editor.putLong("last_background_cycle_update_key", System.currentTimeMillis());
        editor.apply();
    }

    public static long getLastForegroundCycleUpdate() {
        return initialized ? preferences.getLong("last_foreground_cycle_update_key", 0) : 0;
    }

    public static void setLastForegroundCycleUpdate() {
        if (!initialized) return;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("last_foreground_cycle_update_key", System.currentTimeMillis());
        editor.apply();
    }
}
