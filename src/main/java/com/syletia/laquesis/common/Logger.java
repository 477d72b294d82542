package com.syletia.laquesis.common;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Class handles logging and debug flag to print logs when app is
 * in debug mode.
 */

public class Logger {

    public static final String LOG_TAG = "Laquesis";
    public static boolean debug = false;

    /**
     * The single-argument overloads log under LOG_TAG.
     */
    public static void v(String msg) {
        Logger.v(LOG_TAG, msg);
    }

    public static void w(String msg) {
        Logger.w(LOG_TAG, msg);
    }

    public static void d(final String msg) {
        Logger.d(LOG_TAG, msg);
    }

    public static void e(String msg) {
        Logger.e(LOG_TAG, msg);
    }

    public static void i(String msg) {
        Logger.i(LOG_TAG, msg);
    }

    /**
     * Proxy method to Log.v(String tag, String msg)
     */
    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    /**
     * Proxy method to Log.w(String tag, String msg)
     */
    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }

    /**
     * Logs the stack trace of the exception with Log.w
     */
    public static void w(String tag, Exception e) {
        // The stack trace is only built when debug is on, so nothing is formatted for suppressed
        // logs.
        if (debug) {
            Log.w(tag, getErrorString(e));
        }
    }

    /**
     * Proxy method to Log.d(String tag, String msg)
     */
    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    /**
     * Proxy method to Log.i(String tag, String msg)
     */
    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    /**
     * Proxy method to Log.e(String tag, String msg)
     */
    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    /**
     * Logs the stack trace of the exception with Log.e
     */
    public static void e(String tag, Exception e) {
        if (debug) {
            Log.e(tag, getErrorString(e));
        }
    }

    /**
     * Method takes exception and extracts its stack trace using PrintWriter
     *
     * @param e of type {@link Exception}
     * @return stack trace of type {@link String}
     */
    public static String getErrorString(Exception e) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }
}
