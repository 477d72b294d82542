/*
 * Sends Ninja events to AppsFlyer and reports the AppsFlyer device id as this tracker's
 * identifier. The constructor starts the AppsFlyer SDK and sets the inherited isInitialized flag
 * only when that start succeeds. A failed start is reported through sendError and does not escape
 * the constructor. track flattens each event's params to strings before handing them to the SDK,
 * and getTrackerIdentifier asks for the id only after a successful start.
 */
package com.solrarel.clm.clm_android_ninja_appsflyer;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards Ninja events to AppsFlyer; its identifier is the AppsFlyer id.
 */
public class AppsFlyerTracker extends Tracker {

    public static final String TRACKER = "AppsFlyerTracker";

    private final Application application;

    public AppsFlyerTracker(Application application, String appKey) {
        this.application = application;
        try {
            if (application != null) {
                // No conversion listener is passed, and tracking starts on the instance that init
                // returns, in the same statement.
                AppsFlyerLib.getInstance().init(appKey, null, application).startTracking(application);
                isInitialized = true;
            } else if (debug) {
                Logger.e(1, TRACKER, "Context is null");
            }
        } catch (Exception e) {
            // The full stack trace is sent with the step name, the tracker name and an error code.
            sendError(StringUtils.getErrorString(e), "Initialize", TRACKER, "APPSFLYER_INIT");
            if (debug) {
                Logger.e(1, TRACKER, e);
            }
        }
    }

    @Override
    public void track(String eventType, NinjaEvent ninjaEvent) throws Exception {
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : ninjaEvent.getParams().entrySet()) {
            // Null values are dropped and every other value becomes a string, e.g. {price=9.5,
            // tags=[a, b]} is sent as price "9.5" and tags "["a","b"]".
            if (entry.getValue() != null) {
                values.put(entry.getKey(), StringUtils.getValue(entry.getValue()));
            }
        }
        AppsFlyerLib.getInstance().trackEvent(application, eventType, values);
        if (debug) {
            Logger.i(1, "DEBUG_NINJA_LOGS-AF", StringUtils.getEventPrettyPrint(eventType, values));
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public String getKey() {
        return "AF";
    }

    @Override
    public String getTrackerIdentifier() {
        // Before a successful start the SDK is not asked, and an empty id is returned.
        if (!isInitialized) {
            return "";
        }
        return AppsFlyerLib.getInstance().getAppsFlyerUID(application);
    }
}
