/*
 * Wraps one string-to-string map and answers per-tracker lookups against it.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain;

import java.util.Map;

public class NameMapping {

    private Map<String, String> mappingsByTracker;

    public NameMapping(Map<String, String> mappingsByTracker) {
        this.mappingsByTracker = mappingsByTracker;
    }

    /**
     * Returns null both for an absent key and for a key mapped to null; containsNameByTracker
     * tells the two apart.
     */
    public String getNameByTracker(String tracker) {
        return mappingsByTracker.get(tracker);
    }

    @Override
    public String toString() {
        return "NameMapping{" +
                "mappingsByTracker=" + mappingsByTracker + "}";
    }

    public boolean containsNameByTracker(String tracker) {
        return mappingsByTracker.containsKey(tracker);
    }
}
