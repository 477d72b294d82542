/*
 * Persists SDK configuration text, its ETag, the time of the last config save and a data-saver
 * flag in a private SharedPreferences file named "ApolloConfig", through static methods that share
 * one Context. setContext must run before any other call, because getPrefs dereferences that
 * Context and a null one throws NullPointerException. Each setter writes through apply, so it
 * returns before the disk write finishes.
 */
package com.syletia.apollo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ApolloConfigStore {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    static SharedPreferences getPrefs() {
        return context.getSharedPreferences("ApolloConfig", Context.MODE_PRIVATE);
    }

    public static String getConfig() {
        return getPrefs().getString("SDKConfig", "");
    }

    public static String getConfigETag() {
        return getPrefs().getString("SDKConfigETag", "");
    }

    public static long getConfigLastFetch() {
        return getPrefs().getLong("SDKConfigLastFetch", 0L);
    }

    public static void setConfigETag(String etag) {
        if (etag != null) {
            final SharedPreferences.Editor prefs = getPrefs().edit();
            prefs.putString("SDKConfigETag", etag);
            apply(prefs);
        }
    }

    public static void apply(SharedPreferences.Editor prefs) {
        prefs.apply();
    }

    public static void setConfig(String cfg) {
        if (cfg != null) {
            final SharedPreferences.Editor prefs = getPrefs().edit();
            // Newlines are stripped before saving. The fetch time is stamped in the same edit, so
            // getConfigLastFetch changes only when a non-null config is stored.
            prefs.putString("SDKConfig", cfg.replace("\n", ""));
            prefs.putLong("SDKConfigLastFetch", System.currentTimeMillis());
            apply(prefs);
        }
    }

    public static boolean isDataSaverEnabled() {
        return getPrefs().getBoolean("DataSaverEnabled", false);
    }

    public static void setDataSaverEnabled(boolean enabled) {
        final SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean("DataSaverEnabled", enabled);
        apply(prefs);
    }

    /**
     * Tells an explicit false apart from no setting, which isDataSaverEnabled also reports as
     * false.
     */
    public static boolean hasDataSaverSetting() {
        return getPrefs().contains("DataSaverEnabled");
    }
}
