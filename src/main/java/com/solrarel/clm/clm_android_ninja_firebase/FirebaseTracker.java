/*
 * Forwards analytics events to Firebase Analytics as one tracker of the base tracking framework.
 * The constructor obtains the FirebaseAnalytics client from the given context and marks the
 * tracker initialized only when that succeeds. track then copies each event's parameters into a
 * Bundle of strings and logs it under the event name, while flush and start have nothing to do.
 */
package com.solrarel.clm.clm_android_ninja_firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.util.Map;

public class FirebaseTracker extends Tracker {

    public static final String TRACKER = "FirebaseTracker";
    private Context context;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * With a null context or a failure in getInstance, firebaseAnalytics stays null and
     * isInitialized is not set; only a thrown exception is reported through sendError, while a
     * null context is just logged when debug is on.
     */
    public FirebaseTracker(Context context) {
        try {
            if (context != null) {
                this.context = context;

                firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                // Set only after getInstance has returned, so the inherited flag is true only when
                // track has a client to log to.
                isInitialized = true;
            } else {
                if (debug) {
                    Logger.e(1, TRACKER, "Error while trying to initialize tracker: " + TRACKER);
                    Logger.e(1, TRACKER, "Context is null");
                }
            }
        } catch (Exception e) {
            String error = StringUtils.getErrorString(e);
            sendError(error, "Initialize", TRACKER, "FIREBASE_INIT");

            if (debug) {
                Logger.e(1, TRACKER, "Error while trying to initialize tracker: " + TRACKER);
                Logger.e(1, TRACKER, e);
            }
        }
    }

    @Override
    public void track(String eventName, NinjaEvent event) throws Exception {

        // Every parameter is written with putString, so Firebase receives each value as the string
        // StringUtils.getValue yields, whatever its original type.
        Bundle eventValue = new Bundle();

        for (Map.Entry<String, Object> entry : event.getParams().entrySet()) {
            // Null entries are skipped instead of failing the whole event.
            if (entry != null) {
                eventValue.putString(
                        entry.getKey(),
                        StringUtils.getValue(entry.getValue())
                );
            }
        }

        // Any exception from building or logging the event reaches the caller, since track
        // declares throws Exception.
        firebaseAnalytics.logEvent(eventName, eventValue);

        if (debug) {
            Logger.i(1, "DEBUG_NINJA_LOGS-Firebase",
                    StringUtils.getEventPrettyPrint(eventName, event.getParams())
            );
        }
    }

    /**
     * Returns null when the constructor did not obtain a client.
     */
    protected FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    @Override
    public String getKey() {
        return "GA";
    }

    @Override
    public String getTrackerIdentifier() {
        return "";
    }

    @Override
    public void flush() {
        // Nothing to do in this case
    }

    @Override
    public void start() {
        // Nothing to do in this case
    }
}
