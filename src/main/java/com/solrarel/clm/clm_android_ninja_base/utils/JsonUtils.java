package com.solrarel.clm.clm_android_ninja_base.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers.
 */
public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The strings of the array under key; empty when the object is null or has no such key.
     */
    public static List<String> getArrayForKey(JSONObject object, String key) throws JSONException {
        List<String> result = new ArrayList<>();
        if (object == null || !object.has(key)) {
            return result;
        }
        JSONArray array = object.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            result.add(array.getString(i));
        }
        return result;
    }
}
