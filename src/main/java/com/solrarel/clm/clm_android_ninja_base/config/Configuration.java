/*
 * Wraps a JSON configuration object and reads three optional boolean flags from it once, in the
 * constructor; the getters then return the stored values. A missing key keeps the field default:
 * track events true, add parameters true, debug false. A null object skips all loading, so every
 * default stands. A key whose value is not a boolean makes getBoolean throw JSONException out of
 * the constructor.
 */
package com.solrarel.clm.clm_android_ninja_base.config;

import org.json.JSONException;
import org.json.JSONObject;

public class Configuration {
    /**
     * Key read by loadUserLogs; its value sets debugEnabled, which shouldDebug returns.
     */
    public static final String USER_LOGS_KEY = "use_logs";


    private boolean defaultTrackEvent = true;
    private boolean defaultUseParameter = true;
    private boolean debugEnabled = false;

    protected JSONObject config;

    public Configuration(JSONObject config) throws JSONException {
        this.config = config;
        if (this.config != null) {
            loadDefaultTrackEvent();
            loadDefaultUseParameter();
            loadUserLogs();
        }
    }

    public JSONObject getConfig() {
        return config;
    }

    public boolean shouldTrackEventByDefault() {
        return defaultTrackEvent;
    }

    private void loadDefaultTrackEvent() throws JSONException {
        if (config.has("default_track_event")) {
            defaultTrackEvent = config.getBoolean("default_track_event");
        }
    }

    public boolean shouldAddParamByDefault() {
        return defaultUseParameter;
    }

    private void loadDefaultUseParameter() throws JSONException {
        if (config.has("default_use_parameter")) {
            defaultUseParameter = config.getBoolean("default_use_parameter");
        }
    }

    public boolean shouldDebug() {
        return debugEnabled;
    }

    private void loadUserLogs() throws JSONException {
        if (config.has(USER_LOGS_KEY)) {
            debugEnabled = config.getBoolean(USER_LOGS_KEY);
        }
    }
}
