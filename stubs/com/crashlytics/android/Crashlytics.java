/*
 * Stand-in for the crash-reporting SDK (Fabric-era, not served by any registry). It keeps what it
 * is given in memory (custom keys, the last log lines, the logged exceptions) and writes each
 * entry to logcat; nothing is sent over the network.
 */
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "CrashlyticsCore";
    private static final int MAX_LOG_LINES = 256;
    private static final int MAX_EXCEPTIONS = 8;

    private static final Map<String, String> keys = new LinkedHashMap<>();
    private static final Deque<String> logLines = new ArrayDeque<>();
    private static final Deque<Throwable> exceptions = new ArrayDeque<>();

    public Crashlytics() {
    }

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void setString(String key, String value) {
        synchronized (keys) {
            keys.put(key, value);
        }
    }

    /**
     * Keeps the line and also writes it to logcat at debug level; in the Fabric SDK this overload
     * only adds the line to the crash log, and only the priority-and-tag overload also writes to
     * logcat.
     */
    public static void log(String message) {
        remember(message);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
        remember(tag + ": " + message);
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "logException called with null");
            return;
        }
        synchronized (exceptions) {
            if (exceptions.size() == MAX_EXCEPTIONS) {
                exceptions.removeFirst();
            }
            exceptions.addLast(throwable);
        }
        Log.e(TAG, "non-fatal " + keysSnapshot(), throwable);
    }

    public static Map<String, String> keysSnapshot() {
        synchronized (keys) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
        }
    }

    public static List<String> logSnapshot() {
        synchronized (logLines) {
            return Collections.unmodifiableList(new ArrayList<>(logLines));
        }
    }

    public static List<Throwable> exceptionsSnapshot() {
        synchronized (exceptions) {
            return Collections.unmodifiableList(new ArrayList<>(exceptions));
        }
    }

    private static void remember(String line) {
        synchronized (logLines) {
            if (logLines.size() == MAX_LOG_LINES) {
                logLines.removeFirst();
            }
            logLines.addLast(System.currentTimeMillis() + " " + line);
        }
        Log.d(TAG, String.valueOf(line));
    }
}
