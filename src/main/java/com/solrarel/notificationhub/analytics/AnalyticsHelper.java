/*
 * Keeps one process-wide Tracker. On its first initialize it creates the Ninja tracker and
 * registers it as a listener of the NotificationHub singleton.
 */
package com.solrarel.notificationhub.analytics;

import android.content.Context;

import com.solrarel.notificationhub.dispatch.NotificationHub;
import com.solrarel.notificationhub.ninja.NinjaTracker;

/**
 * Holds the event tracker of the hub; the tracker listens to the hub once it is initialized.
 */
public class AnalyticsHelper {

    private static AnalyticsHelper instance;

    private final Tracker tracker = new Tracker();

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized AnalyticsHelper getInstance() {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public static class Tracker {
        private NinjaTracker ninjaTracker;

        public synchronized void initialize(Context context) {
            // Later calls do nothing, even when made with another context, so the listeners are
            // registered only once.
            if (ninjaTracker == null) {
                // The application context is passed on, so an activity given here is not handed to
                // the tracker.
                ninjaTracker = new NinjaTracker(context.getApplicationContext());
                ninjaTracker.registerListeners(NotificationHub.getInstance());
            }
        }
    }
}
