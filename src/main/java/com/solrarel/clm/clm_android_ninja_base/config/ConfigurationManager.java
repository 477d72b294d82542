/*
 * Process-wide registry of the current tracker configurations by key, plus the list of available
 * tracker keys and the matrix version string. A configuration goes in through addConfiguration,
 * which hands it to Ninja before storing it here, and the lookups read it back by key or by a
 * tracker's key. Call clear before loading a new set, since it empties the map and also sets every
 * registered tracker's configuration to null.
 */
package com.solrarel.clm.clm_android_ninja_base.config;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationManager {
    private static ConfigurationManager instance;

    private Map<String, TrackerConfigurationData> trackerConfigurations = new HashMap<>();

    private List<String> availableTrackerKeys = new ArrayList<>();

    private String matrixVersion = "unknown";

    /**
     * Creates the shared instance on the first call. After setInstance, later calls return the
     * replacement.
     */
    public static ConfigurationManager getInstance() {
        if (instance == null) {
            instance = new ConfigurationManager();
        }
        return instance;
    }

    public static void setInstance(ConfigurationManager instance) {
        ConfigurationManager.instance = instance;
    }

    /**
     * Trackers are reset before the map is emptied, so no tracker keeps a configuration that the
     * map no longer holds.
     */
    public void clear() {
        resetTrackerConfigurations();
        trackerConfigurations.clear();
    }

    private void resetTrackerConfigurations() {
        for (Tracker t : Ninja.getTrackers().values()) {
            t.setConfiguration(null);
        }
    }

    public void addConfiguration(String key, TrackerConfigurationData configuration) {
        try {
            Logger.d("ConfigurationManager", "Creating configuration for tracker " + key);
            // Ninja is updated first. If that throws, the put below is skipped and the error is
            // only logged, so the map is not updated with a configuration Ninja rejected.
            Ninja.setConfiguration(key, configuration);
            trackerConfigurations.put(key, configuration);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    public TrackerConfigurationData getConfigurationForTracker(Tracker tracker) {
        // A null tracker and a key with no stored entry both give null.
        if (tracker == null) {
            return null;
        }
        Logger.d("ConfigurationManager", "Getting configuration for tracker: " + tracker.getKey());
        Logger.d("ConfigurationManager", "Keys: " + trackerConfigurations.keySet().toString());
        if (trackerConfigurations.containsKey(tracker.getKey())) {
            return trackerConfigurations.get(tracker.getKey());
        }
        return null;
    }

    public TrackerConfigurationData getConfigurationForTracker(String tracker) {
        if (tracker == null) {
            return null;
        }
        Logger.d("ConfigurationManager", "Getting configuration for tracker: " + tracker);
        Logger.d("ConfigurationManager", "Keys: " + trackerConfigurations.keySet().toString());
        if (trackerConfigurations.containsKey(tracker)) {
            return trackerConfigurations.get(tracker);
        }
        return null;
    }

    public void availableTrackers(List<String> trackerKeys) {
        if (trackerKeys != null) {
            // The caller's list object is kept and "H" is appended to it, so the caller sees the
            // change. "H" is appended even if already present, so [A, H] becomes [A, H, H]. A null
            // argument leaves the previous list in place.
            this.availableTrackerKeys = trackerKeys;
            this.availableTrackerKeys.add("H");
        }
    }

    public List<String> getAvailableTrackers() {
        return availableTrackerKeys;
    }

    public String getMatrixVersion() {
        return matrixVersion;
    }

    public void setMatrixVersion(String matrixVersion) {
        this.matrixVersion = matrixVersion;
    }
}
