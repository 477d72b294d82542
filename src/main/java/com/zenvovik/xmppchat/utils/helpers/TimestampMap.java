/*
 * Holds one long timestamp per integer type. A later put for the same type replaces the earlier
 * value.
 */
package com.zenvovik.xmppchat.utils.helpers;

import java.util.HashMap;

public class TimestampMap {

    private HashMap<Integer, Long> timestamps;

    public TimestampMap() {

        timestamps = new HashMap<>();
    }

    public void putTimestamp(int type, long timestamp) {

        timestamps.put(type, timestamp);
    }

    public HashMap<Integer, Long> getTimestamps() {

        return timestamps;
    }

    public long getTimestamp(int type) {

        // Unboxing a missing entry throws NullPointerException, so callers must ask only for types
        // they have already put.
        return timestamps.get(type);
    }

}
