/*
 * Collects name mappings per tracker from the "map" JSON into one map keyed by tracker. It reads
 * the "V" objects under "trackEvent" and "trackPage" first, then the "N" object of each top-level
 * entry. Because every source calls put on the same map, a later source replaces an earlier one
 * for the same tracker key.
 */
package com.solrarel.clm.clm_android_ninja_base.data.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MappingConfiguration {
    Map<String,Map<String,String>> mappingByTracker = new HashMap<>();

    public static MappingConfiguration getFromJSONObject(JSONObject mapping) throws JSONException {
        MappingConfiguration mC = new MappingConfiguration();
        if(mapping.has("trackEvent")){
            JSONObject event = mapping.getJSONObject("trackEvent");
            mC.addMappings(event);
        }
        if(mapping.has("trackPage")){
            JSONObject page = mapping.getJSONObject("trackPage");
            mC.addMappings(page);
        }

        // The loop also visits "trackEvent" and "trackPage" themselves, and stores them only if
        // they carry an "N" object. Every top-level value must be a JSON object, or getJSONObject
        // throws. Order of precedence follows from the order of puts. If trackEvent.V.ga and
        // trackPage.V.ga both exist, the page map wins. A top-level "ga" with "N" then replaces
        // both.
        Iterator<String> keys = mapping.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject trackerMapping = mapping.getJSONObject(key);
            mC.addMapping(key,trackerMapping);
        }

        return mC;
    }

    private static Map<String,String> parseStringMap(JSONObject mapping) throws JSONException {
        Map<String,String> toReturn = new HashMap<>();
        Iterator<String> keys = mapping.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            String value = null;
            // Values that are not strings, such as numbers, nested objects or JSON null, are
            // stored as null keys' values rather than failing the parse.
            if(mapping.get(key) instanceof String){
                value = (String) mapping.get(key);
            }
            toReturn.put(key,value);
        }
        return toReturn;
    }

    public Map<String, Map<String, String>> getMappingByTracker() {
        return mappingByTracker;
    }

    private void addMapping(String trackerKey, JSONObject trackerMapping) throws JSONException {
        if(trackerMapping.has("N")){
            JSONObject names = trackerMapping.getJSONObject("N");
            mappingByTracker.put(trackerKey,parseStringMap(names));
        }
    }

    private void addMappings(JSONObject mappings) throws JSONException {
        if(mappings.has("V")){
            JSONObject mappingsEvent = mappings.getJSONObject("V");
            Iterator<String> keys = mappingsEvent.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // Each tracker entry under "V" must be a JSON object, or the cast throws
                // ClassCastException.
                JSONObject trackerMapping = (JSONObject) mappingsEvent.get(key);
                mappingByTracker.put(key, parseStringMap(trackerMapping));

            }

        }
    }

    @Override
    public String toString() {
        return "MappingConfiguration{" +
                "mappingByTracker=" + mappingByTracker +
                '}';
    }
}
