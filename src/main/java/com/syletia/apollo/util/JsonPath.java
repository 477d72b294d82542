/*
 * Reads a string from nested JSON objects by a dot-separated path such as "a.b.c", with variants
 * that try a second path or up to three paths in order. All three public methods go through
 * resolvePath. The two multi-path variants catch errors, log them and return "" instead of
 * throwing.
 */
package com.syletia.apollo.util;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class JsonPath {

    public static String get(JSONObject json, String path) throws JSONException {
        return resolvePath(json, path);
    }

    public static String getWithFallback(JSONObject json, String path, String altPath) throws JSONException {
        return resolveWithFallback(json, path, altPath);
    }

    public static String getFirstAvailable(JSONObject json, String path1, String path2, String path3) throws JSONException {
        return resolveFirstAvailable(json, path1, path2, path3);
    }

    private static String resolvePath(JSONObject json,  String path) throws JSONException {

        // Each part but the last must name a nested object, or getJSONObject throws JSONException;
        // a missing last key makes getString throw. For {"a":{"b":"x"}} and path "a.b", the loop
        // steps into "a" and returns "x".
        String[] parts = path.split("\\.");
        JSONObject child = json;

        for (int i = 0; i < parts.length; i++) {
            final String part = parts[i];
            if (i == parts.length - 1) {
                final String url = child.getString(part);
                // the last value is returned only when it is not itself a JSON object
                try { JSONObjectInstrumentation.init(url); } catch (JSONException e) { return url; }
            }
            // Reached on the last part only when its value parses as an object: the loop then ends
            // and "" is returned.
            child = child.getJSONObject(part);
        }

        return "";
    }

    private static String resolveFirstAvailable(JSONObject json, String... paths) {

        for(String path: paths) {
            // Null paths are skipped, and an empty result counts as a failure so the next path is
            // tried. "" comes back only after every path fails.
            if(path==null) continue;
            try {
                String result = resolvePath(json, path);
                if (result.equals("")) throw new JSONException("");
                return result;
            } catch (JSONException error) {
                Logger.logError("JSONPath", error);
            }
        }

        return "";
    }

    private static String resolveWithFallback(JSONObject json, String path, String fallback) {

        try {
            String resolved = resolvePath(json, path);
            if ("".equals(resolved)) throw new JSONException("");
            return resolved;
        } catch (JSONException error) {
            try {
                // The fallback's result is returned even when it is empty. Both errors are logged
                // only when both paths throw.
                return resolvePath(json, fallback);
            } catch (JSONException ignored) {
                Logger.logError("JSONPath", error);
                Logger.logError("JSONPath", ignored);
                return "";
            }
        }
    }
}
