package com.solrarel.clm.clm_android_ninja_base.trackers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.config.Configuration;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;

import org.json.JSONException;

/**
 * Base class for trackers; subclasses must set isInitialized once they are ready.
 */
public abstract class Tracker {
	
	protected  boolean isInitialized = false;
    /**
     * Logging stays on until a configuration says otherwise.
     */
    protected boolean debug = true;

    protected TrackerConfigurationData configuration;

    public TrackerConfigurationData getConfiguration() {
        return configuration;
    }

    public String getTrackerName() {
        return getClass().getSimpleName();
    }

    public void start() {}
    public abstract void track(String eventType, NinjaEvent ninjaEvent) throws Exception;
    public abstract void flush();
    public abstract String getKey();
    public abstract String getTrackerIdentifier();
    public void onAppLaunch(Application context) {}

    /**
     * Whether or not a tracker should track events by default.
     * @return the configured value, or true when there is no configuration
     */
    public boolean shouldTrackEventByDefault() throws Exception {
        if(configuration != null)
            return configuration.shouldByDefaultTrackEvent();
        return true;
    }

    /**
     * Whether or not a tracker should add parameters by default to the tracked events.
     * @return the configured value, or true when there is no configuration
     */
    public boolean shouldAddParamByDefault() throws Exception {
        if(configuration != null)
            return configuration.shouldByDefaultUseParameter();
        return true;
    }

    /**
     * Whether or not a tracker is initialized.
     * @return true if the tracker has been initialized
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Sets the GCM sender id; does nothing by default.
     */
    public void setGCMSenderId(String senderId) {}

    public void onInstallReferrerReceived(Context context, Intent intent) {}

    /**
     * The tracker name is prefixed to the method name, e.g. "HydraTracker:track".
     */
    public void sendError(String e, String method, String tracker, String eventType) {
        Ninja.trackError(e, tracker+":" + method, eventType, tracker);
    }

    /**
     * Passing null clears the configuration but leaves debug at its last value.
     */
    public void setConfiguration(TrackerConfigurationData configuration) {
        this.configuration = configuration;
        if(this.configuration != null)
            this.debug = this.configuration.shouldUseLogs();
    }

    /*
     * This method is meant to be overriden when the tracker needs a type of configuration
     * that is not the generic.
     * e.g. Hydra tracker needs a Hydra specific configuration.
     */
    protected Configuration getConfigurationFromDefinition(TrackerConfigurationData definition) throws JSONException {
        // Wraps the definition's extra data in the generic Configuration.
        return new Configuration(definition.getExtra());
    }

    /*
     * This method can be overriden when the tracker needs to send deeplink data.
     */
    public void sendDeepLinkData(Activity activity) {}
}
