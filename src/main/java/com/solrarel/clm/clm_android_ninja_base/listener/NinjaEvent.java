/*
 * Holds one tracking event: session ids and counters, a type, a name, free-form params and a
 * timestamp. toString renders it as a URL-query-style string. getInternalParams returns the fixed
 * fields as a map under the same short keys. The typed getters read well-known keys out of the
 * params. Unset strings default to "N/A" and unset counters to null.
 */
package com.solrarel.clm.clm_android_ninja_base.listener;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NinjaEvent {

    private String sessionLong = "N/A";
    private String session = "N/A";
    private Long sessionLongCounter;
    /**
     * Holds the short-session counter; it is set through setSessionCounter and read through
     * getCounter.
     */
    private Long counter;
    private String type = "N/A";
    private String eventName = "N/A";
    /**
     * addPair stores strings, but setParams can put in any object type, which StringUtils.getValue
     * turns into text when serialising.
     */
    private Map<String, Object> params = new HashMap<>();
    private String timeStamp = "N/A";

    public void setSessionCounter(Long sessionCounter) {
        this.counter = sessionCounter;
    }

    public void addPair(String key, String value) {
        params.put(key, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        // Copies into the existing map rather than keeping the caller's map, so later changes to
        // the argument do not reach the event.
        this.params.clear();
        this.params.putAll(params);
    }

    public void setTimeStamp(String timestamp) {
        timeStamp = timestamp;
    }

    @Override
    public String toString() {
        String result = null;
        try {
            // Type and name are URL-encoded as UTF-8, while session ids and counters are written
            // as they are, and a null counter prints as "null".
            result = "sl=" + sessionLong + "&s=" + session + "&cl=" + sessionLongCounter + "&" +
                    "c=" + counter + "&" +
                    "tN=" + URLEncoder.encode(this.type, "UTF-8") + "&" +
                    "eN=" + URLEncoder.encode(eventName, "UTF-8") + "&";
            // Param keys are appended raw and only their values are encoded; the order follows
            // HashMap iteration. Example: sl=a&s=b&cl=1&c=2&tN=v&eN=view&k=x&t=123.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                result += entry.getKey() + "=" + URLEncoder.encode
                        (StringUtils.getValue(entry.getValue()), "UTF-8") + "&";
            }
            result += "t=" + timeStamp;
        } catch (UnsupportedEncodingException e) {
            Logger.e(e);
        }

        // Null if encoding fails on type or name; a partial string without t= if it fails inside
        // the loop.
        return result;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the same field as getType.
     */
    public String getResultsetType() {
        return type;
    }

    public long getTimestamp() {
        // Throws NumberFormatException while the timestamp still holds its "N/A" default.
        return Long.parseLong(timeStamp);
    }

    public String getSessionLong() {
        return sessionLong;
    }

    public void setSessionLong(String sessionLong) {
        this.sessionLong = sessionLong;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Long getCounter() {
        return counter;
    }

    public Long getSessionLongCounter() {
        return sessionLongCounter;
    }

    public void setSessionLongCounter(Long sessionLongCounter) {
        this.sessionLongCounter = sessionLongCounter;
    }

    public String getCountryCode() {
        if (params.containsKey("cC")) {
            return StringUtils.getValue(params.get("cC"));
        }
        return "";
    }

    public String getAdId() {
        if (params.containsKey("adId")) {
            return StringUtils.getValue(params.get("adId"));
        }

        return "";
    }

    public String getSearchString() {
        if (params.containsKey("searchString")) {
            return StringUtils.getValue(params.get("searchString"));
        }
        return "";
    }

    public Integer getCl1Id() {
        if (params.containsKey("cL1Id")) {
            // A non-numeric stored value throws NumberFormatException; an absent key yields null.
            return Integer.parseInt(StringUtils.getValue(params.get("cL1Id")));
        }
        return null;
    }

    public Integer getCl2Id() {
        if (params.containsKey("cL2Id")) {
            return Integer.parseInt(StringUtils.getValue(params.get("cL2Id")));
        }
        return null;
    }

    public int getCl3Id() {
        if (params.containsKey("cL3Id")) {
            return Integer.parseInt(StringUtils.getValue(params.get("cL3Id")));
        }
        // Unlike the other id getters, this one returns a primitive and yields 0 for an absent
        // key.
        return 0;
    }

    public Integer getCl4Id() {
        if (params.containsKey("cL4Id")) {
            return Integer.parseInt(StringUtils.getValue(params.get("cL4Id")));
        }
        return null;
    }

    public Integer getRegionId() {
        if (params.containsKey("regionId")) {
            return Integer.parseInt(StringUtils.getValue(params.get("regionId")));
        }
        return null;
    }

    public Integer getCityId() {
        if (params.containsKey("cityId")) {
            return Integer.parseInt(StringUtils.getValue(params.get("cityId")));
        }
        return null;
    }

    public Map<String, Object> getInternalParams() {
        // The params map is left out; only the fixed fields appear.
        Map<String, Object> nParams = new HashMap<>();
        nParams.put("sl", sessionLong);
        nParams.put("s", session);
        nParams.put("c", counter);
        nParams.put("cl", sessionLongCounter);
        nParams.put("tN", type);
        nParams.put("eN", eventName);
        nParams.put("t", timeStamp);
        return nParams;
    }
}
