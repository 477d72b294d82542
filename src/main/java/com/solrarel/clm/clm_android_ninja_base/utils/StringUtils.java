/*
 * Turns event values, exceptions, maps and lists into text for tracker params and log lines, and
 * joins url parts. getValue is the shared conversion: the trackers use it for param values, and
 * getEventPrettyPrint uses it for each logged value.
 */
package com.solrarel.clm.clm_android_ninja_base.utils;

import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * String helpers for event values, log lines and urls.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static String getErrorString(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace also writes the cause chain; a null throwable gives an empty string.
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Strings are returned as they are, collections, arrays and maps as their JSON text, anything
     * else through String.valueOf; null gives "".
     */
    public static String getValue(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Collections are checked after String, e.g. a list of a and b gives ["a","b"] and a map
        // of n to 1 gives {"n":1}.
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value).toString();
        }
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        // Only object arrays match here; a primitive array such as int[] falls through to
        // String.valueOf.
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                array.put(item);
            }
            return array.toString();
        }
        return String.valueOf(value);
    }

    public static String mapToString(Map<String, ?> map) {
        if (map == null) {
            return "null";
        }
        // Values use their own toString, not getValue, e.g. {a=1, b=[x]}; an empty map gives {}.
        StringBuilder builder = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        return builder.append('}').toString();
    }

    public static String listToString(List<String> list) {
        if (list == null) {
            return "null";
        }
        // Gives [a, b] for a list of a and b, and [] for an empty list.
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(list.get(i));
        }
        return builder.append(']').toString();
    }

    public static String getEventPrettyPrint(String eventName, Map<String, ?> params) {
        // Builds [eventName=open&screen=home] for event open with param screen=home; null params
        // give [eventName=open].
        StringBuilder builder = new StringBuilder("[eventName=").append(eventName);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                builder.append('&').append(entry.getKey()).append('=').append(getValue(entry.getValue()));
            }
        }
        return builder.append(']').toString();
    }

    public static String getEventPrettyPrint(NinjaEvent ninjaEvent) {
        if (ninjaEvent == null) {
            return "[]";
        }
        return getEventPrettyPrint(ninjaEvent.getEventName(), ninjaEvent.getParams());
    }

    /**
     * Joins base and path with exactly one slash between them.
     */
    public static String joinUrl(String base, String path) {
        // A missing base returns path as it is, even when path is null.
        if (base == null || base.isEmpty()) {
            return path;
        }
        if (path == null || path.isEmpty()) {
            return base;
        }
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = path.startsWith("/");
        // Only one leading slash is dropped: base a/ and path /b give a/b, but path //b gives
        // a//b.
        if (slashEnd && slashStart) {
            return base + path.substring(1);
        }
        if (slashEnd || slashStart) {
            return base + path;
        }
        // Neither side has a slash here, e.g. a and b give a/b.
        return base + "/" + path;
    }
}
