/*
 * Forwards Apollo callbacks to the Ninja analytics tracker as named events. register attaches one
 * instance to a ListenerRegistry as its speed, complete, log and data listener. Each callback then
 * builds a parameter map, and trackEvent sends it only once a Ninja tracker under key "H" reports
 * itself initialized. logEvent sends to Ninja.trackError directly, without that check.
 */
package com.syletia.apollo_ninja;

import android.content.Context;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.syletia.api.BandwidthListener;
import com.syletia.api.BandwidthReporter;
import com.syletia.api.EventLogger;
import com.syletia.api.ProgressCallback;
import com.syletia.apollo.impl.ListenerRegistry;
import com.syletia.apollo.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class ApolloNinjaTracker implements ProgressCallback, EventLogger, BandwidthListener, BandwidthReporter {

    protected boolean initialized = false;
    protected Context context;

    public ApolloNinjaTracker(Context context) {
        this.context = context;
    }

    public void register(ListenerRegistry apollo) {
        apollo.addSpeedListener(this);
        apollo.addCompleteListener(this);
        apollo.addLogListener(this);
        apollo.addDataListener(this);
    }

    public void trackEvent(String eventName, Map<String, Object> params) {
        // The caller's map is modified here, so it must be mutable; an immutable map would throw
        // UnsupportedOperationException.
        params.put("apVer", "1.0");
        if (isNinjaReady()) {
            if (Logger.isDebugEnabled()) {
                Logger.logDebug("ApolloNinja", "Track event: " + eventName);
                Logger.logDebug("ApolloNinja", " Params:" +params.toString());
            }
            Ninja.trackEvent(eventName, params);
        } else
            Logger.logError("ApolloNinja", "Cannot track event '" + eventName + "': Ninja is missing or not initialized");
    }

    protected boolean isNinjaReady() {

        // Readiness is cached once it becomes true. While it is false, the tracker map is queried
        // again on each call and an error is logged each time, so a dropped event produces two
        // error lines.
        if (initialized) return true;

        if (!Ninja.getTrackers().isEmpty()) {
            if(Ninja.getTrackers().containsKey("H"))
                initialized = Ninja.getTrackers().get("H").isInitialized();
        }

        if(! initialized)
            Logger.logError("ApolloNinja", "Ninja is not initialized! Please call Ninja.init() to track Apollo events");

        return initialized;
    }

    @Override
    public void onBandwidthSample(double speed) {
        // Each callback maps to one fixed event name; the bandwidth sample goes under "downSp".
        Map<String, Object> params = new HashMap<>();
        params.put("downSp", speed);
        trackEvent("bwUpdated", params);
    }

    @Override
    public void onReset() {
        Map<String, Object> params = new HashMap<>();
        trackEvent("uploadError", params);
    }

    @Override
    public void logEvent(String token, String name, String log) {
        Ninja.trackError(log, name, token, "ApolloNinja");
    }

    @Override
    public void onProgress(int sec) {
        Map<String, Object> params = new HashMap<>();
        // The seconds value is sent as "total_time"; onFinishCode does the same under a different
        // event name.
        params.put("total_time", sec);
        trackEvent("ds_detect_weak_wifi", params);
    }

    @Override
    public void onStart() {
        Map<String, Object> params = new HashMap<>();
        trackEvent("ds_detect_metered", params);
    }

    @Override
    public void onFinish() {
        Map<String, Object> params = new HashMap<>();
        trackEvent("ds_detect_mobile", params);
    }

    @Override
    public void onFinishCode(int sec) {
        Map<String, Object> params = new HashMap<>();
        params.put("total_time", sec);
        trackEvent("ds_detect_strong_wifi", params);
    }
}
