/*
 * Wraps android.util.Log behind one static switch: every logging method does nothing unless
 * debugEnabled is true. The overloads without a tag delegate with the tag "Plush". Exceptions are
 * logged as full stack-trace text. Intents are logged between begin and end marker lines, with
 * IntentLogger supplying the body.
 */
package com.solrarel.plush.log;

import android.content.Intent;
import android.util.Log;

import com.solrarel.plush.util.IntentLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PlushLogger {
    /**
     * Off by default, so nothing reaches logcat until something sets this to true; getStackTrace
     * is the only method it does not gate.
     */
    public static boolean debugEnabled = false;

    public static void logWarning(String message) {
        logWarning("Plush", message);
    }

    public static void logError(String message) {
        logError("Plush", message);
    }

    public static void logError(Exception exception) {
        logError("Plush", exception);
    }

    public static void logWarning(Exception exception) {
        logWarning("Plush", exception);
    }

    public static void logDebug(String message) {
        logDebug("Plush", message);
    }

    public static void logIntent(Intent intent) {
        logIntent("Plush", intent);
    }

    public static void logVerbose(String tag, String message) {
        if (debugEnabled) Log.v(tag, message);
    }

    public static void logWarning(String tag, String message) {
        if (debugEnabled) Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        if (debugEnabled) Log.e(tag, message);
    }

    public static void logWarning(String tag, Exception exception) {
        if(debugEnabled) Log.w(tag, getStackTrace(exception));
    }

    public static void logError(String tag, Exception exception) {
        if(debugEnabled) Log.e(tag, getStackTrace(exception));
    }

    public static void logDebug(String tag, String message) {
        if(debugEnabled) Log.d(tag, message);
    }

    public static void logIntent(String tag, Intent intent) {
        if(debugEnabled) {
            String action= intent.getAction();
            // The action is read once and printed in both the begin and end markers; a null action
            // prints as "null".
            Log.d(tag, "\n------- BEGIN INTENT ["+action+"] ---------");
            IntentLogger.logIntent(tag, intent);
            Log.d(tag, "------- END INTENT [" + action + "] ---------\n");
        }
    }

    public static String getStackTrace(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // printStackTrace writes the exception, its frames and any causes into the in-memory
        // writer, whose contents come back as one string.
        e.printStackTrace(printWriter);
        return stringWriter.toString();
    }
}
