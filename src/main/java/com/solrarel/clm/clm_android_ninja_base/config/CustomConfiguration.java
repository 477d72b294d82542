/*
 * Extends Configuration by reading an optional "params" JSON object into a string map and an
 * optional "path" string into streamName. Both are read after the parent's flags. With a null
 * config, both keep their defaults: an empty map and an empty name.
 */
package com.solrarel.clm.clm_android_ninja_base.config;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomConfiguration extends Configuration {

    public static final String PATH = "path";
    public static final String PARAMS = "params";
    protected Map<String, String> params = new HashMap<>();
    protected String streamName = "";

    public CustomConfiguration(JSONObject config) throws JSONException {
        super(config);
        // Configuration's loaders run inside super(), and these run after the field initializers,
        // so params already exists here. A call from the parent constructor would find params
        // still null.
        if (this.config != null) {
            loadParams();
            loadStreamName();
        }
    }

    private void loadParams() throws JSONException {
        // Each key of the params object is copied into the map as a string, overwriting any
        // earlier value for that key. A "params" value that is not a JSON object makes
        // getJSONObject throw out of the constructor.
        if (config.has(CustomConfiguration.PARAMS)) {
            Logger.d("CustomConfiguration", "Updating params");
            JSONObject jsonObject = config.getJSONObject(CustomConfiguration.PARAMS);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                Logger.d("CustomConfiguration", "Tracker custom param added, key: " + key + " -  " +
                        "value: " + value);
                params.put(key, value);
            }
        }
    }

    private void loadStreamName() throws JSONException {
        if (config.has(CustomConfiguration.PATH)) {
            streamName = config.getString(CustomConfiguration.PATH);
        }
    }

    public String getStreamName() {
        return streamName;
    }

    /**
     * Returns the live map, so the caller's changes show up here.
     */
    public Map<String, String> getParams() {
        return params;
    }
}
