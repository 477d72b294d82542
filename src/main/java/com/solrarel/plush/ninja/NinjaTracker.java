/*
 * Forwards analytics events and errors to Ninja, but only after the Ninja tracker stored under "H"
 * reports itself initialized; otherwise it logs a warning and drops the call. Readiness is cached
 * in the initialized field once true, so later calls skip the tracker lookup.
 */
package com.solrarel.plush.ninja;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.plush.log.PlushLogger;

import java.util.HashMap;
import java.util.Map;

public class NinjaTracker {
    /**
     * Set only by isNinjaReady and never reset, so once the tracker is seen as initialized it
     * stays true for this instance.
     */
    protected boolean initialized = false;

    public void trackEvent(String action) {
        trackEvent(action, new HashMap<String, Object>());
    }

    /**
     * Adds plushVer to the caller's map in place before sending, so the caller's map is changed; a
     * null map is passed to Ninja as is, without the version.
     */
    public void trackEvent(String action, Map<String, Object> attributes) {
        if (attributes != null) {
            attributes.put("plushVer", "2.9.0");
        }
        if (isNinjaReady()) {
            PlushLogger.logDebug("PlushNinja", "Track event: " + action);
            if (attributes != null) {
                for (Map.Entry entry : attributes.entrySet()) {
                    PlushLogger.logDebug("PlushNinja", "   " + (String)entry.getKey() + " : " + entry.getValue());
                }
            }

            Ninja.trackEvent(action, attributes);
        } else {
            PlushLogger.logWarning("PlushNinja", "Cannot track event '" + action + "': Ninja is missing or not initialized");
        }
    }

    public void trackError(String category, String action, String description) {
        if (this.isNinjaReady()) {
            PlushLogger.logDebug("PlushNinja", "Track error: " + description);
            Ninja.trackError(category, action, description, "HydraTracker");
        } else {
            PlushLogger.logWarning("PlushNinja", "Cannot track error '" + description + "': Ninja is missing or not initialized");
        }

    }

    /**
     * Until the tracker reports ready, each call repeats the lookup and logs a warning, so a
     * dropped trackEvent or trackError logs two warnings.
     */
    public boolean isNinjaReady() {
        if (initialized) return true;

        // "H" is the key of the Hydra tracker registered in Ninja
        if (!Ninja.getTrackers().isEmpty() && Ninja.getTrackers().containsKey("H")) {
            Tracker hydraTracker = Ninja.getTrackers().get("H");
            this.initialized = hydraTracker.isInitialized();
        }

        if (!this.initialized) {
            PlushLogger.logWarning("PlushNinja", "Ninja is not initialized! Please call Ninja.init() to track Plush events");
        }

        return this.initialized;
    }
}
