/*
 * Sends Ninja events to New Relic as custom events and reports the current New Relic session id as
 * this tracker's identifier. Each event's attributes are built from the provider's base params and
 * then the event params, both passed through putAll. putAll keeps numbers and booleans as they are
 * and turns other values into strings. track and getTrackerIdentifier depend only on whether the
 * agent has started, not on the inherited isInitialized flag, which the constructor sets from the
 * context alone.
 */
package com.solrarel.clm.clm_android_ninja_newrelic;

import android.content.Context;

import com.newrelic.agent.android.NewRelic;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Records Ninja events as New Relic custom events of type "Ninja", with the base params under the
 * event's own params. Nothing is recorded while the New Relic agent is not started.
 */
public class NewRelicTracker extends Tracker {

    public static final String TRACKER = "NewRelicTracker";
    public static final String EVENT_TYPE = "Ninja";

    private final Context context;
    private final BaseParamsProvider paramsProvider;

    public NewRelicTracker(Context context, BaseParamsProvider paramsProvider) {
        this.context = context;
        this.paramsProvider = paramsProvider;
        if (context != null) {
            isInitialized = true;
        } else if (debug) {
            Logger.e(1, TRACKER, "Context is null");
        }
    }

    @Override
    public void track(String eventType, NinjaEvent ninjaEvent) throws Exception {
        // Events that arrive before the agent has started are dropped without an error and are not
        // recorded later.
        if (!NewRelic.isStarted()) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        if (paramsProvider != null) {
            // Base params go in first, so an event param with the same key overwrites them, e.g.
            // base country PL and event country RO record RO.
            putAll(attributes, paramsProvider.createBaseParams());
        }
        putAll(attributes, ninjaEvent.getParams());
        // EVENT_TYPE is the custom event type, and the eventType argument is passed as the event
        // name.
        NewRelic.recordCustomEvent(EVENT_TYPE, eventType, attributes);
        if (debug) {
            Logger.i(1, "DEBUG_NINJA_LOGS-NR", StringUtils.getEventPrettyPrint(eventType, attributes));
        }
    }

    /**
     * Numbers and booleans are kept, anything else is sent as its string value; nulls are left out.
     */
    private static void putAll(Map<String, Object> attributes, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Entries with a null key are skipped as well as those with a null value.
            if (entry.getKey() == null || value == null) {
                continue;
            }
            // E.g. 3 and true keep their types, while a list of a and b becomes the text
            // ["a","b"].
            attributes.put(entry.getKey(), value instanceof Number || value instanceof Boolean
                    ? value : StringUtils.getValue(value));
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public String getKey() {
        return "NR";
    }

    @Override
    public String getTrackerIdentifier() {
        // An empty string stands for either no started agent or no session id.
        String sessionId = NewRelic.isStarted() ? NewRelic.currentSessionId() : null;
        return sessionId != null ? sessionId : "";
    }
}
