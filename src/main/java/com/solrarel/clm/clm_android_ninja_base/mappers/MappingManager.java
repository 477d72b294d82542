/*
 * Rewrites an event's name and param keys for each tracker, using a shared map from an original
 * name to per-tracker names. getTrackingInfo renames and filters each param. buildTrackingInfo
 * then renames the event or falls back to the tracker's default, which may produce a TrackingInfo
 * built from false instead of a name. Until setMappings supplies entries, every name passes
 * through unchanged and only tracker defaults decide.
 */
package com.solrarel.clm.clm_android_ninja_base.mappers;

import com.solrarel.clm.clm_android_ninja_base.data.domain.NameMapping;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;

import java.util.HashMap;
import java.util.Map;

public class MappingManager {

    private static MappingManager instance = null;
    private boolean enabled = false;
    private Map<String, NameMapping> nameMappings = new HashMap<>();

    public static MappingManager getInstance() {
        // Created lazily on the first call; all callers share this one instance and its mappings.
        if (instance == null) {
            instance = new MappingManager();
        }
        return instance;
    }

    private String resolveName(String tracker, String name) {
        if (nameMappings.containsKey(name)) {
            NameMapping mapping = nameMappings.get(name);
            if (mapping.containsNameByTracker(tracker)) {
                return mapping.getNameByTracker(tracker);
            }
        }
        return name;
    }

    // Returns false when the param must be dropped for this tracker
    private Object resolveParamValue(Tracker tracker, String paramName) throws Exception {
        // Besides false, returns the mapped name for a mapped param, or true when the tracker
        // keeps unmapped params by default; getTrackingInfo only checks for false.
        String trackerName = tracker.getKey();
        if (nameMappings.containsKey(paramName)) {
            NameMapping mapping = nameMappings.get(paramName);
            if (mapping.containsNameByTracker(trackerName)) {
                String newName = mapping.getNameByTracker(trackerName);
                if (newName == null) {
                    return false;
                }
                return newName;
            }
        }
        if (tracker.shouldAddParamByDefault()) {
            return true;
        }
        return false;
    }

    public TrackingInfo getTrackingInfo(String ninjaType, Tracker tracker, String eventName,
                                        Map<String, Object> params) throws Exception {
        Map<String, Object> nParams = new HashMap<>();

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String paramKey = entry.getKey();
            Object paramValue = entry.getValue();
            String nKey = resolveName(tracker.getKey(), paramKey);
            Object nValue = resolveParamValue(tracker, paramKey);
            // The drop check runs before the put, so a param mapped to a null name never becomes a
            // null key. Example: with adId mapped to ad_id for tracker X, params {adId:5, foo:1}
            // and X not adding params by default, the result is {ad_id:5}.
            if (nValue instanceof Boolean && !((Boolean) nValue).booleanValue()) {
                continue;
            }

            nParams.put(nKey, paramValue);
        }

        return buildTrackingInfo(tracker, eventName, nParams);
    }

    private TrackingInfo buildTrackingInfo(Tracker tracker, String eventName, Map<String, Object> nParams) throws Exception {
        if (nameMappings.containsKey(eventName)) {
            NameMapping mapping = nameMappings.get(eventName);
            String newEventName = mapping.getNameByTracker(tracker.getKey());
            // A mapping with no name for this tracker is treated as if the event had no mapping.
            if (newEventName == null) {
                return buildDefaultTrackingInfo(tracker, eventName, nParams);
            }

            return new TrackingInfo(newEventName, nParams);

        } else {

            return buildDefaultTrackingInfo(tracker, eventName, nParams);
        }
    }

    private TrackingInfo buildDefaultTrackingInfo(Tracker tracker, String eventName, Map<String, Object> nParams) throws Exception {
        if (tracker.shouldTrackEventByDefault()) {
            return new TrackingInfo(eventName, nParams);
        }

        // Used when the tracker does not track unmapped events by default.
        return new TrackingInfo(false);
    }

    public void setMappings(Map<String, NameMapping> nameMappings) {
        this.nameMappings = nameMappings;
    }
}
