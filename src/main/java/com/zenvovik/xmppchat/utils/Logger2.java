/*
 * Each method writes at one Android log level, verbose, debug, info or error, all under the same
 * tag, so filtering the log by that tag shows every line written here.
 */
package com.zenvovik.xmppchat.utils;

import android.util.Log;

/**
 * Chat library log, written under one tag. Null messages are dropped.
 */
public final class Logger2 {

    private static final String TAG = "xmppchat";

    private Logger2() {
    }

    /**
     * Verbose, the lowest level.
     */
    public static void log(String message) {
        if (message != null) {
            Log.v(TAG, message);
        }
    }

    public static void debug(String message) {
        if (message != null) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        if (message != null) {
            Log.i(TAG, message);
        }
    }

    public static void error(String message) {
        if (message != null) {
            Log.e(TAG, message);
        }
    }
}
