/*
 * Collects already serialised track strings in a JSON array and renders them as an object with a
 * single "tracks" key, for example {"tracks":["a","b"]}.
 */
package com.solrarel.clm.clm_android_ninja_base.hydra;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class MultipleHydraRequest {

    private JSONArray tracks;

    public MultipleHydraRequest() {
        tracks = new JSONArray();
    }

    public void addTrack(String data) {
        tracks.put(data);
    }

    public String getString() {
        try {
            JSONObject jsonObject = new JSONObject().put("tracks",tracks);
            return jsonObject.toString();
        } catch (JSONException e) {
            // Falls back to an empty object instead of throwing.
            return "{}";
        }
    }
}
