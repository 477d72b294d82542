/*
 * Extends CustomConfiguration with batching settings read from the same JSON. The trigger time,
 * trigger queue size and maximum queue size are integers with defaults 30, 150 and 300. Three
 * string lists hold the triggered events, the known parameters and the events sent with a
 * referrer. All loading happens in the constructor, after the parent classes have read their keys,
 * and the getters only return the stored values.
 */
package com.solrarel.clm.clm_android_ninja_base.config;

import com.solrarel.clm.clm_android_ninja_base.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HydraConfiguration extends CustomConfiguration {
    private List<String> triggeredEvents = new ArrayList<>();
    private List<String> knownParams = new ArrayList<>();
    private List<String> eventsWithReferrer = new ArrayList<>();
    private int triggerTime = 30;
    private int triggerQueueSize = 150;
    private int maxQueueSize = 300;

    public HydraConfiguration(JSONObject config) throws JSONException {
        super(config);
        // super() has already run both parents' loaders. The field defaults 30, 150 and 300 are
        // set before these run, so a missing key keeps its default.
        if (this.config != null) {
            loadTriggeredEvents();
            loadTriggerQueueSize();
            loadMaxQueueSize();
            loadKnownParams();
            loadEventsWithReferrer();
            loadTriggerTime();
        }
    }

    private void loadTriggerTime() throws JSONException {
        // getInt accepts a number or a numeric string; any other value throws JSONException out of
        // the constructor.
        if (config.has("trigger_time")) {
            triggerTime = config.getInt("trigger_time");
        }
    }

    private void loadTriggerQueueSize() throws JSONException {
        if (config.has("trigger_queue_size")) {
            triggerQueueSize = config.getInt("trigger_queue_size");
        }
    }

    private void loadMaxQueueSize() throws JSONException {
        if (config.has("max_queue_size")) {
            maxQueueSize = config.getInt("max_queue_size");
        }
    }

    /**
     * Returned in seconds as read, with no unit conversion here.
     */
    public int getTriggerTime() {
        return triggerTime;
    }

    public int getTriggerQueueSize() {
        return triggerQueueSize;
    }


    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    private void loadTriggeredEvents() throws JSONException {
        // The field is replaced by whatever JsonUtils returns, so the empty initial list remains
        // only when the config is null.
        triggeredEvents = JsonUtils.getArrayForKey(config, "triggeredEvents");
    }

    public List<String> getTriggeredEvents() {
        return triggeredEvents;
    }

    private void loadKnownParams() throws JSONException {
        knownParams = JsonUtils.getArrayForKey(config, "knownParameters");
    }

    public List<String> getKnownParams() {
        return knownParams;
    }

    private void loadEventsWithReferrer() throws JSONException {
        eventsWithReferrer = JsonUtils.getArrayForKey(config, "eventsWithReferrer");
    }

    public List<String> getEventsWithReferrer() {
        return eventsWithReferrer;
    }

    @Override
    public String toString() {
        // Also prints the streamName and params inherited from CustomConfiguration.
        return "HydraConfiguration{" +
                "triggeredEvents=" + triggeredEvents +
                ", knownParams=" + knownParams +
                ", eventsWithReferrer=" + eventsWithReferrer +
                ", triggerTime=" + triggerTime +
                ", triggerQueueSize=" + triggerQueueSize +
                ", maxQueueSize=" + maxQueueSize +
                ", streamName='" + streamName + '\'' +
                ", params=" + params +
                '}';
    }
}
