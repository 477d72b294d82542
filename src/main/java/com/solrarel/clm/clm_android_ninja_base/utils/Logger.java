/*
 * Wraps android.util.Log behind two kinds of gate. The overloads without a level check the shared
 * static debug flag, so turning it on enables all of them at once. The level overloads ignore that
 * flag and suit callers that have already checked their own debug setting.
 */
package com.solrarel.clm.clm_android_ninja_base.utils;

import android.util.Log;

/**
 * Proxy to android.util.Log; the plain overloads log only when debug is on, the level overloads are
 * gated by the calling tracker and log whenever level is above zero.
 */
public class Logger {

    public static final String LOG_TAG = "Ninja";
    /**
     * Shared by all callers and false by default, which silences every overload without a level.
     */
    public static boolean debug = false;

    public static void d(String msg) {
        d(LOG_TAG, msg);
    }

    public static void i(String msg) {
        i(LOG_TAG, msg);
    }

    public static void w(String msg) {
        w(LOG_TAG, msg);
    }

    public static void e(String msg) {
        e(LOG_TAG, msg);
    }

    public static void e(Throwable e) {
        e(LOG_TAG, e);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable e) {
        if (debug) {
            // Logs the full stack trace, or an empty string for a null throwable.
            Log.e(tag, StringUtils.getErrorString(e));
        }
    }

    public static void d(int level, String tag, String msg) {
        // A level of 0 or below logs nothing; the trackers shown pass 1.
        if (level > 0) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(int level, String tag, String msg) {
        if (level > 0) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(int level, String tag, String msg) {
        if (level > 0) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(int level, String tag, Throwable e) {
        if (level > 0) {
            Log.e(tag, StringUtils.getErrorString(e));
        }
    }

    public static void e(int level, Throwable e) {
        e(level, LOG_TAG, e);
    }
}
