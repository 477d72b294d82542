/*
 * Reads typed values from a Bundle leniently. A null bundle, a missing key or an unsupported value
 * type yields the caller's default. String values are parsed when a boolean or int is requested.
 */
package com.solrarel.plush.util;

import android.os.Bundle;

public class BundleHelper {
    public static boolean getBoolean(Bundle data, String key, boolean defValue) {
        if (data!=null && data.containsKey(key)) {
            Object rawValue = data.get(key);
            if (rawValue instanceof Boolean) {
                return (boolean) rawValue;
            } else if (rawValue instanceof String) {
                // parseBoolean is true only for "true" in any letter case, so "yes" or "1" read as
                // false rather than as the default.
                return Boolean.parseBoolean((String) rawValue);
            }
        }
        return defValue;

    }

    public static String getString(Bundle data, String key, String defValue) {
        return getString(data, key, defValue, true, false);
    }

    public static String getString(Bundle data, String key, String defValue, boolean allowEmpty, boolean allowToString) {
        String result = defValue;

        if (data != null && data.containsKey(key)) {
            Object rawValue = data.get(key);
            if (rawValue instanceof String) {
                String rawString = (String) rawValue;
                // With allowEmpty false, an empty string keeps defValue. A non-String value is
                // used only when allowToString is true; for example, an Integer 5 gives "5".
                if (!rawString.isEmpty() || allowEmpty)
                    result = (String) rawValue;
            } else if (rawValue != null && allowToString) {
                result = rawValue.toString();
            }
        }
        return result;
    }

    public static int getInt(Bundle data, String key, int defValue) {
        if (data!=null && data.containsKey(key)) {
            Object rawValue = data.get(key);
            if (rawValue instanceof Integer) {
                return (int) rawValue;
            } else if (rawValue instanceof String) {
                try {
                    return Integer.parseInt((String)rawValue);
                } catch (Exception e) {
                    return defValue;
                }
            } else if (rawValue instanceof Float) {
                // Floats and Doubles are truncated toward zero, so 3.9 gives 3; a Long or any
                // other type falls through to defValue.
                return ((Float)rawValue).intValue();
            } else if (rawValue instanceof Double) {
                return ((Double)rawValue).intValue();
            }
        }
        return defValue;
    }
}
