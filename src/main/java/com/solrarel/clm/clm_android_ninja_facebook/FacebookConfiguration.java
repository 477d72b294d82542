/*
 * Turns a JSON object of per-event rules into a map from incoming event name to DefaultEvent, then
 * answers lookups by that name. A new instance has an empty map, so nothing matches until
 * setDefaultEvents has run.
 */
package com.solrarel.clm.clm_android_ninja_facebook;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class FacebookConfiguration {

    private Map<String, DefaultEvent> defaultEvents;

    public FacebookConfiguration() {
        defaultEvents = new HashMap<>();
    }

    /**
     * Fields absent from a rule default to an empty name, an empty second-param name and empty
     * JSON objects. Repeated calls add to the map, and a key already present is overwritten.
     */
    public void setDefaultEvents(JSONObject defaultEvents) throws Exception {
        Iterator<String> iterator = defaultEvents.keys();
        while (iterator.hasNext()) {
            String newName = "", secondParam = "";
            JSONObject constantsParams = new JSONObject();
            JSONObject variablesParams = new JSONObject();
            String key = iterator.next();
            // A value that is not a JSON object makes the cast throw, which stops the loop but
            // keeps the entries already added.
            JSONObject eventConfig = (JSONObject) defaultEvents.get(key);
            if (eventConfig.has("N")) {
                newName = eventConfig.getString("N");
            }
            if (eventConfig.has("second_param")) {
                secondParam = eventConfig.getString("second_param");
            }
            if (eventConfig.has("constants_params")) {
                constantsParams = eventConfig.getJSONObject("constants_params");
            }
            if (eventConfig.has("variables_params")) {
                variablesParams = eventConfig.getJSONObject("variables_params");
            }
            this.defaultEvents.put(key, new DefaultEvent(newName, secondParam, constantsParams, variablesParams));
        }
    }

    public boolean existConfigFor(String eventName) {
        return defaultEvents.containsKey(eventName);
    }

    public DefaultEvent getDefaultConfig(String eventName) {
        return defaultEvents.get(eventName);
    }
}
