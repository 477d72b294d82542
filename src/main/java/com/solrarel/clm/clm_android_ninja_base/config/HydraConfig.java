/*
 * Holds settings built from a ClientConfig. The user agent, context and environment are fixed at
 * construction, and the stream name is set there too. Setters fill in event lists, known
 * parameters, queue limits, trigger time and extra parameters later. Each list setter clears its
 * list and rebuilds it, skipping empty and duplicate entries, so each call replaces the earlier
 * contents. isEventTriggering and shouldTrackWithReferrer are plain list membership tests.
 */
package com.solrarel.clm.clm_android_ninja_base.config;

import android.content.Context;
import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.Env;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

public class HydraConfig {
    private final String userAgent;
    private final Context context;
    private final Env environment;
    private String streamName = "";

    private List<String> triggeredEvents = new ArrayList<>();
    private List<String> knownParams = new ArrayList<>();
    private List<String> eventsWithReferrer = new ArrayList<>();
    private int triggerTimeSeconds = 30;
    private int triggerQueueSize = 150;
    private int maxQueueSize = 300;
    private Map<String, String> hydraParams = new HashMap<>();

    public HydraConfig(ClientConfig config) {
        // Falls back to "Android-Undefined" when the client config has no app version value.
        this.userAgent = config.getAppVersionValue() != null ? config.getAppVersionValue() :
                "Android-Undefined";
        this.context = config.getContext();
        this.environment = config.getEnvironment();
        // Lower-cased with a fixed English locale so the result does not depend on the device
        // locale; "MyStream" becomes "mystream".
        this.streamName = config.getStreamName().toLowerCase(Locale.ENGLISH);
    }

    public boolean isEventTriggering(String event) {
        return triggeredEvents.contains(event);
    }

    public int getTriggerTimeInMillis() {
        // The value is stored in seconds, so the default 30 gives 30000.
        return triggerTimeSeconds * 1000;
    }

    public int getTriggerQueue() {
        return triggerQueueSize;
    }

    public int getMaxQueue() {
        return maxQueueSize;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Context getContext() {
        return context;
    }

    public Env getEnvironment() {
        return environment;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void addTriggeredEvents(List<String> triggeredEventsList) throws JSONException {
        triggeredEvents.clear();
        // A null list throws NullPointerException from the loop, after the old events have already
        // been cleared.
        for (String event : triggeredEventsList) {
            if (!TextUtils.isEmpty(event) && !triggeredEvents.contains(event)) {
                triggeredEvents.add(event);
            }
        }
    }

    public List<String> getKnownParams() {
        return knownParams;
    }

    public void setKnownParams(List<String> knownParamsList) throws JSONException {
        // The six base params are always re-added first, followed by the new non-empty ones that
        // are not already present. For [dt, x, ""] the result is v, dt, gaid, cC, ninjaVer, mv, x.
        knownParams.clear();
        knownParams.add("v");
        knownParams.add("dt");
        knownParams.add("gaid");
        knownParams.add("cC");
        knownParams.add("ninjaVer");
        knownParams.add("mv");
        for (String param : knownParamsList) {
            if (!TextUtils.isEmpty(param) && !knownParams.contains(param)) {
                knownParams.add(param);
            }
        }
    }

    public boolean shouldTrackWithReferrer(String event) {
        return eventsWithReferrer.contains(event);
    }

    /**
     * Like the other setters, this one replaces the previous list on each call.
     */
    public void setEventsWithReferrer(List<String> referrerList) throws JSONException {
        eventsWithReferrer.clear();
        for (String event : referrerList) {
            if (!TextUtils.isEmpty(event) && !eventsWithReferrer.contains(event)) {
                eventsWithReferrer.add(event);
            }
        }
    }

    /**
     * The value is in seconds; getTriggerTimeInMillis converts it.
     */
    public void setTriggerTime(int triggerTime) {
        this.triggerTimeSeconds = triggerTime;
    }

    public void setTriggerQueueSize(int triggerQueueSize) {
        this.triggerQueueSize = triggerQueueSize;
    }

    public void setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
    }

    /**
     * Returns the live map. setHydraParams stores the reference it is given, so the passed map is
     * shared, not copied.
     */
    public Map<String, String> getHydraParams() {
        return hydraParams;
    }

    public void setHydraParams(Map<String, String> hydraParams) {
        this.hydraParams = hydraParams;
    }
}
