/*
 * Extends the base custom configuration with per-country overrides. The same JSON object is parsed
 * first by the parent. Its "custom" object is then parsed key by key into plain
 * CustomConfiguration instances. getFromJSONObject builds one market configuration for each
 * top-level key of the given object.
 */
package com.solrarel.clm.clm_android_ninja_base.data.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMarketConfiguration extends CustomConfiguration{
    /**
     * Left as an empty map when the JSON has no "custom" key.
     */
    private Map<String, CustomConfiguration> countryConfiguration = new HashMap<>();

    public CustomMarketConfiguration(JSONObject customJSON) throws JSONException {
        super(customJSON);
        if(customJSON.has("custom")){
            JSONObject customs = customJSON.getJSONObject("custom");
            countryConfiguration = parseCountryConfigurations(customs);
        }
    }

    /**
     * Every value under market must be a JSON object, or the cast throws ClassCastException. For
     * example, {"ar":{...},"co":{...}} yields a map with the two entries "ar" and "co".
     */
    public static Map<String,CustomMarketConfiguration> getFromJSONObject(JSONObject market) throws JSONException {
        Map<String,CustomMarketConfiguration> cmc = new HashMap<>();
        Iterator<String> keys = market.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject custom = (JSONObject) market.get(key);
            cmc.put(key,new CustomMarketConfiguration(custom));
        }

        return cmc;

    }


    /**
     * Country values are parsed as plain CustomConfiguration, so a nested "custom" inside a
     * country is not read.
     */
    private static Map<String,CustomConfiguration> parseCountryConfigurations(JSONObject customs) throws JSONException {
        Map<String,CustomConfiguration> cmc = new HashMap<>();
        Iterator<String> keys = customs.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject custom = (JSONObject) customs.get(key);
            cmc.put(key,new CustomConfiguration(custom));
        }

        return cmc;
    }

    public Map<String, CustomConfiguration> getCountryConfiguration() {
        return countryConfiguration;
    }

    @Override
    public String toString() {
        return "CustomMarketConfiguration{" +
                "countryConfiguration=" + countryConfiguration +
                '}';
    }
}
