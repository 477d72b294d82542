/*
 * Static wrappers over android.util.Log, each gated by Logger2.isEnabled, so nothing is printed
 * unless the current Apollo config is in debug mode.
 */
package com.syletia.apollo.util;

import android.util.Log;

/**
 * Tagged logging of the image library and its trackers; follows Logger2's debug switch.
 */
public class Logger {

    private static final String TAG = "Apollo";

    private Logger() {
    }

    public static boolean isDebugEnabled() {
        return Logger2.isEnabled();
    }

    public static void logDebug(String tag, String message) {
        if (isDebugEnabled()) {
            // String.valueOf turns a null message into the text null, because Log rejects a null
            // message.
            Log.d(tag, String.valueOf(message));
        }
    }

    /**
     * Uses the shared Apollo tag.
     */
    public static void logError(String message) {
        logError(TAG, message);
    }

    public static void logError(String tag, String message) {
        if (isDebugEnabled()) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void logError(String tag, Throwable throwable) {
        if (isDebugEnabled()) {
            // getMessage may be null, hence valueOf; the throwable itself must not be null.
            Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
