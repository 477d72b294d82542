/*
 * Holds one tracker's settings. It reads three flags with defaults: default_track_event and
 * default_use_parameter default to true, and use_logs defaults to false. The whole config object
 * is kept as extra for tracker-specific keys. getFromJSONObject builds one instance for each key
 * of the "config" object, and each value there must be a JSON object.
 */
package com.solrarel.clm.clm_android_ninja_base.data.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackerConfigurations {
    boolean defaultTrackEvent;
    boolean defaultUseParameter;
    boolean useLogs;
    JSONObject extra;

    public TrackerConfigurations(JSONObject config) throws JSONException {
        defaultTrackEvent = true;
        if(config.has("default_track_event")){
            // A present value that cannot be read as a boolean makes getBoolean throw
            // JSONException. That aborts the whole getFromJSONObject call.
            defaultTrackEvent = config.getBoolean("default_track_event");
        }

        defaultUseParameter = true;
        if(config.has("default_use_parameter")){
            defaultUseParameter = config.getBoolean("default_use_parameter");
        }

        useLogs = false;
        if(config.has("use_logs")){
            useLogs = config.getBoolean("use_logs");
        }

        // extra is the same object that was passed in, so it also contains the three flags parsed
        // above.
        extra = config;
    }

    public static Map<String,TrackerConfigurations> getFromJSONObject(JSONObject config) throws JSONException {
        Map<String,TrackerConfigurations> tC = new HashMap<>();
        Iterator<String> keys = config.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            // The cast throws ClassCastException for a non-object value. That exception is not a
            // JSONException, so the caller's JSONException handler does not catch it.
            JSONObject tracker = (JSONObject) config.get(key);
            tC.put(key,new TrackerConfigurations(tracker));
        }

        return tC;
    }

    public boolean isDefaultTrackEvent() {
        return defaultTrackEvent;
    }

    public boolean isDefaultUseParameter() {
        return defaultUseParameter;
    }

    public boolean isUseLogs() {
        return useLogs;
    }

    public JSONObject getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "TrackerConfigurations{\n" +
                "defaultTrackEvent=" + defaultTrackEvent +
                "\n, defaultUseParameter=" + defaultUseParameter +
                "\n, useLogs=" + useLogs +
                "\n, extra=" + extra +
                "\n}";
    }
}
