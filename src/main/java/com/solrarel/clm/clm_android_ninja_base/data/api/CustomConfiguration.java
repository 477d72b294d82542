/*
 * Builds one custom configuration from a JSON object. It takes the "trackers" array as a list of
 * strings, and from config.H a path string plus a params object flattened into a string map. A
 * null object returns at once and leaves the defaults: an empty path, an empty params map and a
 * null tracker list.
 */
package com.solrarel.clm.clm_android_ninja_base.data.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomConfiguration{
    private String hydraPath = "";
    private Map<String, String> hydraParams = new HashMap<>();

    /**
     * Stays null, not empty, when the JSON has no "trackers" key, so callers of getTrackers must
     * handle null.
     */
    private List<String> trackers;

    public static final String PATH = "path";

    public CustomConfiguration(JSONObject customJSON) throws JSONException {
        if (customJSON == null) {
            return;
        }

        if (customJSON.has("trackers")) {
            trackers = new ArrayList<>();
            JSONArray jsonArray = customJSON.getJSONArray("trackers");
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    trackers.add(jsonArray.getString(i));
                }
            }
        }

        if(customJSON.has("config")){
            JSONObject config = customJSON.getJSONObject("config");
            if(config.has("H")){
                JSONObject H = config.getJSONObject("H");
                if(H.has(PATH)){
                    hydraPath = H.getString(PATH);
                }

                if(H.has("params")){
                    // The cast expects "params" to be a JSON object. Any other type throws
                    // ClassCastException, which the JSONException declared on this constructor
                    // does not cover.
                    JSONObject hydraParams = (JSONObject) H.get("params");
                    Iterator<String> iter = hydraParams.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // Later keys overwrite earlier ones in the map, but JSON object keys are
                        // already unique, so each params entry appears once.
                        this.hydraParams.put(key, hydraParams.getString(key));
                    }
                }
            }

        }
    }


    @Override
    public String toString() {
        return "CustomConfiguration{" +
                "hydraPath='" + hydraPath + '\'' +
                ", hydraParams=" + hydraParams +
                ", trackers=" + trackers +
                '}';
    }

    public String getHydraPath() {
        return hydraPath;
    }

    public Map<String,String> getHydraParams() {
        return hydraParams;
    }

    public List<String> getTrackers() {
        return trackers;
    }
}
