/*
 * Exposes two JavaScript-callable methods that take an event type and a JSON string of parameters.
 * The JSON is flattened into a map by fromJsonString and passed to the matching Ninja tracking
 * call.
 */
package com.solrarel.clm.clm_android_ninja_base.webview;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public class NinjaJSInterface {

    public static final String INTERFACE_NAME = "NinjaAndroid";

    @JavascriptInterface
    public void trackEvent(String eventType, String params) {
        Ninja.trackEvent(eventType, fromJsonString(params));
    }

    @JavascriptInterface
    public void trackView(String eventType, String params) {
        Ninja.trackView(eventType, fromJsonString(params));
    }

    /**
     * Copies only the top-level keys; nested objects and arrays stay as org.json values. Null,
     * empty or unparseable input yields an empty map, and a parse failure also logs the raw
     * string.
     */
    public Map<String, Object> fromJsonString(String params) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonParameters = JSONObjectInstrumentation.init(params);
                Iterator<?> keys = jsonParameters.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // opt does not throw, so each key present is copied as-is; for example {"a":1}
                    // gives a mapped to Integer 1.
                    map.put(key, jsonParameters.opt(key));
                }
            } catch (Exception e) {
                Logger.e("Cannot parse JSON parameter: " + params);
            }
        }
        return map;
    }
}
