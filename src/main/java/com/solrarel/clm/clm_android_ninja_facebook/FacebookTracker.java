/*
 * Forwards Ninja events to the Facebook app events logger and, for events that have a rule in the
 * tracker's extra configuration, also logs a second, remapped event. The constructor starts the
 * SDK and creates the logger, while setConfiguration builds the rule set from the "default_event"
 * object. track logs every event under its own name first and then calls trackPredefinedEvent when
 * a rule matches.
 */
package com.solrarel.clm.clm_android_ninja_facebook;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookTracker extends Tracker {

    public static final String TRACKER = "FacebookTracker";
    public static final String DEFAULT_EVENT = "default_event";
    private AppEventsLogger appEventsLogger;
    private FacebookConfiguration facebookConfiguration;

    /**
     * With a null context the error is reported and isInitialized stays false, so
     * getTrackerIdentifier returns "". Any exception during SDK setup is reported and logged in
     * the same way.
     */
    public FacebookTracker(Context context) {
        try {
            if (context == null) {
                if (debug) {
                    Logger.e(1, TRACKER, "Facebook cannot be initialized");
                }
                sendError("Context is null", "Initialize", TRACKER, "FACEBOOK_INIT");
                return;
            }
            FacebookSdk.sdkInitialize(context);
            appEventsLogger = AppEventsLogger.newLogger(context);
            // Set only after both the SDK and the logger are ready.
            isInitialized = true;
        } catch (Exception e) {
            sendError(StringUtils.getErrorString(e), "Initialize", TRACKER, "FACEBOOK_INIT");
            if (debug) {
                Logger.e(1, TRACKER, "Error while trying to initialize tracker: " + TRACKER);
            }
            Logger.e(1, TRACKER, e);
        }
    }

    @Override
    public void track(String eventType, NinjaEvent event) throws Exception {
        // String and Integer values keep their types, other Serializable values such as Double or
        // Boolean are stored as serializable, and anything else, including null, becomes text
        // through String.valueOf, so null becomes "null".
        Bundle params = new Bundle();
        Map<String, Object> values = event.getParams();
        Set<String> keys = values.keySet();
        for (String key : keys) {
            Object value = values.get(key);
            if (value instanceof String) {
                params.putString(key, (String) value);
            } else if (value instanceof Integer) {
                params.putInt(key, (Integer) value);
            } else if (value instanceof Serializable) {
                params.putSerializable(key, (Serializable) value);
            } else {
                params.putString(key, String.valueOf(value));
            }
        }
        if (debug) {
            Logger.i(1, "DEBUG_NINJA_LOGS-FB", StringUtils.getEventPrettyPrint(eventType, values));
        }
        // The unmodified event is always logged before any remapped copy.
        appEventsLogger.logEvent(eventType, params);

        //if there is configuration for a predefined event
        if (facebookConfiguration != null && facebookConfiguration.existConfigFor(eventType)) {
            trackPredefinedEvent(eventType, values);
        }
    }

    /**
     * Renames the event when the rule gives a non-empty name, then builds string parameters. Each
     * variable entry maps an output key to the name of an incoming parameter: with
     * {"content_id":"productId"}, content_id receives params' productId value only if productId is
     * present. paramsWithPersistent is used only for debug log text.
     */
    private void trackPredefinedEvent(String eventType, Map<String, Object> params) {
        String paramsWithPersistent = "";
        if (debug)
            Logger.d(1, TRACKER, "Found configuration for event " + eventType);
        DefaultEvent defaultConfig = facebookConfiguration.getDefaultConfig(eventType);
        String newName = defaultConfig.getNewName();
        // Renaming the event
        if (!TextUtils.isEmpty(newName)) {
            eventType = newName;
        }

        Bundle p = new Bundle();

        //add the constant params, as they are persistent
        JSONObject jsonConstants = defaultConfig.getConstantsParams();
        Iterator<String> keys = jsonConstants.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A constant that cannot be read as a string is logged and skipped, and the
                // remaining constants are still added.
                String value = jsonConstants.getString(key);
                paramsWithPersistent += "&" + key + "=" + value;
                p.putString(key, value);
            } catch (JSONException e) {
                Logger.e(1, e);
            }
        }

        //add the variables params from the event
        JSONObject jsonVariables = defaultConfig.getVariablesParams();
        keys = jsonVariables.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                String variableParam = jsonVariables.getString(key);
                if (params.containsKey(variableParam)) {
                    String value = StringUtils.getValue(params.get(variableParam));
                    paramsWithPersistent += "&" + key + "=" + value;
                    p.putString(key, value);
                }
            } catch (JSONException e) {
                Logger.e(1, e);
            }
        }

        //find the second param value and send parameters
        if (defaultConfig.hasSecondParam()) {
            double secondParam = defaultConfig.getSecondParam(params);
            paramsWithPersistent += "&second_param=" + secondParam;
            appEventsLogger.logEvent(eventType, secondParam, p);
            if (debug)
                Logger.i(1, "DEBUG_NINJA_LOGS-FB", " Tracking Predefined 3 params [eventName=" + eventType + "&" + paramsWithPersistent + "]");
        } else {
            appEventsLogger.logEvent(eventType, p);
            if (debug)
                Logger.i(1, "DEBUG_NINJA_LOGS-FB", " Tracking Predefined, 2 Params [eventName=" + eventType + "&" + paramsWithPersistent + "]");
        }
    }

    @Override
    public String getTrackerIdentifier() {
        // Before initialization the SDK is not queried at all.
        if (!isInitialized) {
            return "";
        }
        String facebookId = AppEventsLogger.getUserID();
        if (TextUtils.isEmpty(facebookId)) {
            return "";
        }
        return facebookId;
    }

    @Override
    public String getKey() {
        return "F";
    }

    @Override
    public String getTrackerName() {
        return TRACKER;
    }

    /**
     * This class holds no events of its own, so there is nothing to flush here.
     */
    @Override
    public void flush() {

    }

    @Override
    public void start() {
    }

    /**
     * Returns an empty object when there is no configuration, no extra block or no such key, and
     * throws if the key holds something other than a JSON object.
     */
    public JSONObject getObjectForKey(String key) throws Exception {
        JSONObject result = new JSONObject();
        if (configuration != null && configuration.getExtra() != null) {
            if (configuration.getExtra().has(key)) {
                result = configuration.getExtra().getJSONObject(key);
            }
        }
        return result;
    }

    @Override
    public void setConfiguration(TrackerConfigurationData configuration) {
        super.setConfiguration(configuration);
        // Each call replaces the rule set, so earlier rules are dropped, and a null configuration
        // leaves no rules. A parsing failure is reported through Ninja.trackError and keeps
        // whatever rules were added before it.
        facebookConfiguration = new FacebookConfiguration();
        if (configuration != null) {
            try {
                if (debug)
                    Logger.d(1, TRACKER, "Configuration for tracker facebook set");
                JSONObject events = getObjectForKey(DEFAULT_EVENT);
                facebookConfiguration.setDefaultEvents(events);
            } catch (Exception e) {
                Ninja.trackError(StringUtils.getErrorString(e), "FacebookTracker:setConfiguration", "CONFIGURATION", TRACKER);
            }
        }
    }

    @Override
    public void onAppLaunch(Application application) {
        // Marks the application as active for the app events logger when it launches.
        AppEventsLogger.activateApp(application);
    }

    @Override
    public void onInstallReferrerReceived(Context context, Intent intent) {
        // Install referrers are not forwarded anywhere; the call is only logged when debug is on.
        if (debug)
            Logger.d(TRACKER, "Calling onInstallReferrerReceived");
    }
}
