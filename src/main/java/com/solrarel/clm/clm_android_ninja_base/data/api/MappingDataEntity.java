/*
 * Turns the raw mapping response into the parts the trackers use: naming mappings, tracker IDs,
 * per-tracker configurations, per-market custom configurations, a version and an update interval.
 * getFromRaw fills the fields in that order and keeps the raw string. On a JSONException it logs
 * the error and returns the entity with only the fields set before the failure. Setters let
 * callers replace any part afterwards. The @Instrumented annotation and
 * JSONObjectInstrumentation.init route JSON construction through New Relic's instrumentation.
 */
package com.solrarel.clm.clm_android_ninja_base.data.api;

import com.solrarel.clm.clm_android_ninja_base.utils.JsonUtils;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class MappingDataEntity {
    MappingConfiguration namingMappings;
    List<String> trackersIDs;
    Map<String,TrackerConfigurations> trackersConfigurations;
    Map<String, CustomMarketConfiguration> customMarketConfigurations;
    String version;
    int updateHours;

    String raw = "";

    /**
     * Protected, so entities are normally built through getFromRaw. The raw string is kept even
     * when parsing later fails.
     */
    protected MappingDataEntity(String raw) {
        this.raw = raw;
    }

    public static MappingDataEntity getFromRaw(String response){
        MappingDataEntity mDE = new MappingDataEntity(response);

        try {
            // Logs the full response at debug level, including any values it carries.
            Logger.d("Raw Response: "+response);
            JSONObject mapDataJson = JSONObjectInstrumentation.init(response);

            // An empty object here means namingMappings becomes an empty configuration instead of
            // null when "map" is absent.
            JSONObject mapping = new JSONObject();
            if(mapDataJson.has("map")){
                mapping = mapDataJson.getJSONObject("map");
            }
            mDE.namingMappings = MappingConfiguration.getFromJSONObject(mapping);

            mDE.trackersIDs = JsonUtils.getArrayForKey(mapDataJson,"trackers");


            if(mapDataJson.has("config")){
                JSONObject trackers_config = mapDataJson.getJSONObject("config");
                mDE.trackersConfigurations = TrackerConfigurations.getFromJSONObject(trackers_config);
            } else {
                mDE.trackersConfigurations = new HashMap<>();
            }

            if(mapDataJson.has("custom")){
                JSONObject custom = mapDataJson.getJSONObject("custom");
                mDE.customMarketConfigurations = CustomMarketConfiguration.getFromJSONObject(custom);
            } else {
                mDE.customMarketConfigurations = new HashMap<>();
            }

            if(mapDataJson.has("version")){
                mDE.version = mapDataJson.getString("version");
            } else {
                mDE.version = "default";
            }

            if(mapDataJson.has("update_hours")){
                mDE.updateHours = mapDataJson.getInt("update_hours");
            } else {
                // Default interval when the response has no "update_hours". A response with
                // "update_hours": 6 gives 6 instead.
                mDE.updateHours = 24;
            }

        } catch (JSONException e) {
            Logger.d("MappingDataEntity", "Error trying to parse raw response in mapping");
            Logger.e("MappingDataEntity", e);
        }
        return mDE;
    }

    @Override
    public String toString() {
        return "MappingDataEntity{\n" +
                "namingMappings=" + namingMappings +
                "\n, trackersIDs=" + trackersIDs +
                "\n, trackersConfigurations=" + StringUtils.mapToString(trackersConfigurations) +
                "\n, customMarketConfigurations=" + StringUtils.mapToString(customMarketConfigurations)  +
                "\n, version='" + version + '\'' +
                "\n, updateHours=" + updateHours +
                "\n}";
    }

    public MappingConfiguration getNamingMappings() {
        return namingMappings;
    }

    public void setNamingMappings(MappingConfiguration namingMappings) {
        this.namingMappings = namingMappings;
    }

    public List<String> getTrackersIDs() {
        return trackersIDs;
    }

    public void setTrackersIDs(List<String> trackersIDs) {
        this.trackersIDs = trackersIDs;
    }

    public Map<String, TrackerConfigurations> getTrackersConfigurations() {
        return trackersConfigurations;
    }

    public void setTrackersConfigurations(Map<String, TrackerConfigurations> trackersConfigurations) {
        this.trackersConfigurations = trackersConfigurations;
    }

    public Map<String, CustomMarketConfiguration> getCustomMarketConfigurations() {
        return customMarketConfigurations;
    }

    public void setCustomMarketConfigurations(Map<String, CustomMarketConfiguration> customMarketConfigurations) {
        this.customMarketConfigurations = customMarketConfigurations;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getUpdateHours() {
        return updateHours;
    }

    public void setUpdateHours(int updateHours) {
        this.updateHours = updateHours;
    }

    public String getRaw() {
        return raw;
    }
}
