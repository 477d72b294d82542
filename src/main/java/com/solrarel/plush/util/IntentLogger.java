/*
 * Dumps an intent's action, data string and extras to logcat at debug level when
 * PlushLogger.debugEnabled is set, recursing into nested bundles.
 */
package com.solrarel.plush.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solrarel.plush.log.PlushLogger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public class IntentLogger {
    public static void logIntent(String tag, Intent intent) {
        if (PlushLogger.debugEnabled && intent != null) {
            Log.d(tag,"Intent action: " + intent.getAction());
            Log.d(tag,"  data: " + intent.getDataString());
            logBundle(tag,intent.getExtras());
        }
    }

    public static void logBundle(String tag, Bundle bundle) {
        if (PlushLogger.debugEnabled) {
            if (bundle != null) {
                for(String key: bundle.keySet()) {
                    Object bundleValue = bundle.get(key);
                    // A nested bundle prints its key on its own line and then its own entries; the
                    // depth of bundle nesting sets the depth of the recursion.
                    if (bundleValue instanceof Bundle) {
                        Log.d(tag, key+":");
                        logBundle(tag,(Bundle)bundleValue);
                    } else if (bundleValue instanceof String && ((String) bundleValue).startsWith("\\{")) {
                        try {
                            String cleanString = StringUnescaper.unescape((String) bundleValue);
                            JSONObject json = JSONObjectInstrumentation.init(cleanString);
                            String prettyJson = JSONObjectInstrumentation.toString(json, 2);
                            Log.d(tag, "  " + key + " : \n   " + prettyJson);
                        } catch (Exception e) {
                            Log.d(tag, "  " + key + " : " + bundleValue);
                        }
                    } else {
                        Log.d(tag, "  " + key + " : " + (bundleValue != null ? bundleValue.toString() : "null"));
                    }
                }
            }
        }
    }
}
