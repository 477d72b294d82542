/*
 * Static logging gate for the image library: each method checks isEnabled and only then passes its
 * tag, message or throwable to android.util.Log at debug, warning or error level.
 */
package com.syletia.apollo.util;

import android.util.Log;

import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;

/**
 * Logging of the image library; enabled when the Apollo settings are in debug mode.
 */
public class Logger2 {

    private static final String TAG = "Apollo";

    private Logger2() {
    }

    public static boolean isEnabled() {
        // The config is read fresh on every call, so a change to debug applies to the next log
        // call.
        ApolloSettings settings = Apollo.getInstance().getConfig();
        // When getConfig returns null, logging stays off.
        return settings != null && settings.debug;
    }

    public static void d(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void logDebug(String message) {
        d(TAG, message);
    }

    public static void error(String tag, String message) {
        if (isEnabled()) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void exception(String message, Throwable throwable) {
        if (isEnabled()) {
            // Always uses the Apollo tag, unlike d and error, which take the caller's tag.
            Log.e(TAG, String.valueOf(message), throwable);
        }
    }

    public static void log(String tag, Throwable throwable) {
        if (isEnabled()) {
            // Warning level with only the throwable's stack trace and no separate message.
            Log.w(tag, throwable);
        }
    }

    public static void logError(String tag, Throwable throwable) {
        if (isEnabled()) {
            Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
