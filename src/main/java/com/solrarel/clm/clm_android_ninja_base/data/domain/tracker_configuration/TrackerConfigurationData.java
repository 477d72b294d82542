/*
 * Holds per-tracker defaults: whether events are tracked, whether parameters are used and whether
 * logs are on, plus an optional JSON object of extra settings. The three flags are written by
 * methods without a set prefix and read back through the should-prefixed accessors.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration;

import org.json.JSONObject;

public class TrackerConfigurationData {

    /**
     * All three flags start as false, so any flag that is never set reads as off.
     */
    private boolean defaultTrackEvent;
    private boolean defaultUseParameter;
    private boolean useLogs;
    private JSONObject extra;

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void defaultTrackEvent(boolean defaultTrackEvent) {
        this.defaultTrackEvent = defaultTrackEvent;
    }

    public void defaultUseParameter(boolean defaultUseParameter) {
        this.defaultUseParameter = defaultUseParameter;
    }

    public void defaultUseLogs(boolean useLogs) {
        this.useLogs = useLogs;
    }

    @Override
    public String toString() {
        // The extra field is rendered through JSONObject's own toString, and as "null" when it was
        // never set.
        return "TrackerConfigurationData{" +
                "defaultTrackEvent=" + defaultTrackEvent +
                ", defaultUseParameter=" + defaultUseParameter +
                ", useLogs=" + useLogs +
                ", extra=" + extra +
                '}';
    }

    public boolean shouldByDefaultTrackEvent() {
        return defaultTrackEvent;
    }

    public boolean shouldByDefaultUseParameter() {
        return defaultUseParameter;
    }

    public boolean shouldUseLogs() {
        return useLogs;
    }

}
