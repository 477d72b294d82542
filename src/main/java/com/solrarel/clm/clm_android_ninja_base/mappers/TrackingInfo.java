/*
 * Carries one tracker's view of an event: whether to send it and, if so, under which name and with
 * which params.
 */
package com.solrarel.clm.clm_android_ninja_base.mappers;

import java.util.HashMap;
import java.util.Map;

/**
 * The name and params one tracker gets for an event, or that it gets nothing.
 */
public class TrackingInfo {

    private final boolean shouldTrack;
    private final String name;
    private final Map<String, Object> params;

    /**
     * This form always means track, and the params are kept as given, null included.
     */
    public TrackingInfo(String name, Map<String, Object> params) {
        this.shouldTrack = true;
        this.name = name;
        this.params = params;
    }

    /**
     * Here the name is always null and the params an empty map, so passing true yields a tracked
     * event that has no name.
     */
    public TrackingInfo(boolean shouldTrack) {
        this.shouldTrack = shouldTrack;
        this.name = null;
        this.params = new HashMap<>();
    }

    public boolean shouldTrack() {
        return shouldTrack;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        // Gives a readable form for log output.
        return "TrackingInfo{" +
                "shouldTrack=" + shouldTrack +
                ", name='" + name + '\'' +
                ", params=" + params +
                '}';
    }
}
