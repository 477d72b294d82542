/*
 * Static holder for four private SharedPreferences files, opened once by setContext and then used
 * by static getter and saver pairs. These pairs cover a saved mapping and its last update time,
 * the session referrer and "onap" value, and the last ETag and update interval in hours.
 * setContext must run before any other method, because the preference fields stay null until then.
 * Every write goes through apply().
 */
package com.solrarel.clm.clm_android_ninja_base.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

    public static final String HYDRA_SESSION_PREFERENCES = "hydra-session";
    /**
     * This default is used both when nothing is stored and when the stored value is zero or
     * negative.
     */
    public static final int DEFAULT_UPDATE_HOURS = 24; // 1 day by default
    public static final String DEFAULT_MAPPING = "no_mapping";
    public static final String REFERRER = "referrer";

    private static SharedPreferences hydraPreferences = null;
    private static SharedPreferences sessionPreferences = null;

    private static SharedPreferences cookieStorePreferences = null;

    
    private static SharedPreferences matrixPreferences = null;
    /**
     * Once this is true, later setContext calls are ignored, even with a different Context.
     */
    private static boolean initialized = false;

    public static void setContext(Context con) {
        if(!initialized){
            hydraPreferences = con.getSharedPreferences("hydra_preferences", Context.MODE_PRIVATE);
            sessionPreferences = con.getSharedPreferences(HYDRA_SESSION_PREFERENCES, Context.MODE_PRIVATE);
            matrixPreferences = con.getSharedPreferences("matrix_file_key", Context.MODE_PRIVATE);
            cookieStorePreferences = con.getSharedPreferences("cookieStore", Context.MODE_PRIVATE);
            initialized = true;
        }
    }

    public static String getDefaultMapping() {
        // Returns DEFAULT_MAPPING until saveMapping has stored a value.
        return matrixPreferences.getString("saved_matrix", DEFAULT_MAPPING);
    }

    public static void saveMapping(String matrix) {
        SharedPreferences.Editor editor = matrixPreferences.edit();
        editor.putString("saved_matrix", matrix);
        // apply() writes to disk in the background, but later reads through this class see the new
        // value at once.
        editor.apply();
    }
    
    public static String getReferrer() {
        // Returns "" when nothing is saved; HydraTracker treats an empty referrer as absent.
        return sessionPreferences.getString(REFERRER, "");
    }

    public static void saveReferrer(String referrer) {
        SharedPreferences.Editor editor = sessionPreferences.edit();
        editor.putString(PreferencesManager.REFERRER, referrer);
        editor.apply();
    }

    public static String getSessionValue() {
        return sessionPreferences.getString("onap", "");
    }

    /**
     * Stores under the same "onap" key that getSessionValue reads.
     */
    public static void saveCookie(String sessionValue) {
        SharedPreferences.Editor editor = sessionPreferences.edit();
        editor.putString("onap", sessionValue);
        editor.apply();
    }

    public static String getLastEtag() {
        return hydraPreferences.getString("last_etag","");
    }

    public static void saveLastEtag(String lastEtag) {
        SharedPreferences.Editor editor = hydraPreferences.edit();
        editor.putString("last_etag", lastEtag);
        editor.apply();
    }

    public static int getNextUpdate() {
        int nextUpdate = hydraPreferences.getInt("update_hours", DEFAULT_UPDATE_HOURS);
        // For example, a stored 6 gives 6, while a stored 0 or -5 gives 24.
        return (nextUpdate > 0) ? nextUpdate : DEFAULT_UPDATE_HOURS;
    }

    public static void setNextUpdate(int nextUpdate) {
        SharedPreferences.Editor editor = hydraPreferences.edit();
        editor.putInt("update_hours", nextUpdate);
        editor.apply();
    }
    
    public static long getLastUpdate() {
        // 0 means setLastUpdate has never run.
        return matrixPreferences.getLong("last_matrix_update", 0);
    }

    public static void setLastUpdate() {
        SharedPreferences.Editor editor = matrixPreferences.edit();
        // Stores wall-clock milliseconds at the moment of the call.
        editor.putLong("last_matrix_update", System.currentTimeMillis());
        editor.apply();
    }
}
