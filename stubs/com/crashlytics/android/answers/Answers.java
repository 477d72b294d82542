/*
 * Stand-in for the crash-reporting SDK's analytics part (Fabric-era, not served by any registry).
 * Logged events are kept in memory (the most recent ones) and written to logcat; nothing is sent
 * over the network.
 */
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public class Answers {

    private static final String TAG = "Answers";
    private static final int MAX_EVENTS = 256;

    private static final Answers instance = new Answers();

    private final Deque<CustomEvent> events = new ArrayDeque<>();

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        if (event == null) {
            Log.w(TAG, "logCustom called with null");
            return;
        }
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.removeFirst();
            }
            events.addLast(event);
        }
        Log.d(TAG, "custom event " + event);
    }

    public List<CustomEvent> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
