/*
 * Holds one configuration block: a path string, a map of string parameters and a list of tracker
 * names, each stored by reference through plain setters and returned as is by getters.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomConfigurationData {

    private String hydraPath;
    /**
     * Starts as an empty map, so getHydraParams returns non-null until a setter passes null;
     * setHydraParams replaces the whole map rather than merging into it.
     */
    private Map<String, String> hydraParams = new HashMap<>();
    private List<String> trackers;

    public String getHydraPath() {
        return hydraPath;
    }

    public void setHydraPath(String hydraPath) {
        this.hydraPath = hydraPath;
    }

    public Map<String, String> getHydraParams() {
        return hydraParams;
    }

    public void setHydraParams(Map<String, String> hydraParams) {
        this.hydraParams = hydraParams;
    }

    public List<String> getTrackers() {
        return trackers;
    }

    public void setTrackers(List<String> trackers) {
        this.trackers = trackers;
    }

    @Override
    public String toString() {
        return "CustomConfigurationData{" + "\n" +
                "hydraPath='" + hydraPath + '\'' + ", " + "\n" +
                "hydraParams=" + hydraParams + ", " + "\n" +
                "trackers=" + trackers + "\n" +
                '}';
    }
}
