/*
 * Aggregates one mapping payload: name mappings, the list of available trackers, per-tracker
 * configurations, per-market custom configurations, a version string and an update hour. It is a
 * plain holder filled through setters, as MappingDataMapper does, and every map and list is kept
 * by reference, so a caller that mutates a returned collection changes this object's state.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain;

import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;

import java.util.List;
import java.util.Map;

public class MappingData {

    /**
     * Keyed by the keys of the source mapping-by-tracker map; each value wraps that entry's inner
     * string map.
     */
    private Map<String, NameMapping> nameMappings;
    private List<String> availableTrackers;
    /**
     * Keyed by tracker name; it is null until set, whereas MappingDataMapper always supplies a
     * map, empty when its source is null.
     */
    private Map<String, TrackerConfigurationData> trackerConfigurations;
    private Map<String, CustomMarketConfigurationData> customMarketConfigurations;
    /**
     * Starts as "default", but MappingDataMapper always overwrites it with the entity's version,
     * so this value only survives on objects not built by that mapper.
     */
    private String matrixVersion = "default";
    private int nextUpdateHour;

    public Map<String, NameMapping> getNameMappings() {
        return nameMappings;
    }

    public void setNameMappings(Map<String, NameMapping> nameMappings) {
        this.nameMappings = nameMappings;
    }

    public List<String> getAvailableTrackers() {
        return availableTrackers;
    }

    public void setAvailableTrackers(List<String> availableTrackers) {
        this.availableTrackers = availableTrackers;
    }

    public Map<String, TrackerConfigurationData> getTrackerConfigurations() {
        return trackerConfigurations;
    }

    public void setTrackerConfigurations(Map<String, TrackerConfigurationData> trackerConfigurations) {
        this.trackerConfigurations = trackerConfigurations;
    }

    public Map<String, CustomMarketConfigurationData> getCustomMarketConfigurations() {
        return customMarketConfigurations;
    }

    public void setCustomMarketConfigurations(Map<String, CustomMarketConfigurationData> customMarketConfigurations) {
        this.customMarketConfigurations = customMarketConfigurations;
    }

    public String getMatrixVersion() {
        return matrixVersion;
    }

    public void setMatrixVersion(String matrixVersion) {
        this.matrixVersion = matrixVersion;
    }

    public int getNextUpdateHour() {
        return nextUpdateHour;
    }

    public void setNextUpdateHour(int nextUpdateHour) {
        this.nextUpdateHour = nextUpdateHour;
    }

    @Override
    public String toString() {
        return "MappingData{" + "\n" +
                "nameMappings=" + nameMappings + ", " + "\n" +
                "availableTrackers=" + availableTrackers + ", " + "\n" +
                "trackerConfigurations=" + trackerConfigurations + ", " + "\n" +
                "customMarketConfigurations=" + customMarketConfigurations + ", " + "\n" +
                "matrixVersion='" + matrixVersion + '\'' + ", " + "\n" +
                "nextUpdateHour=" + nextUpdateHour + "\n" +
                '}';
    }
}
