/*
 * Loads the tracker configuration matrix and applies it to the shared ConfigurationManager and
 * MappingManager. The matrix comes from a remote JSON file, from the copy last saved in
 * preferences, or from a JSON resource bundled with the app. setUpMapping starts an asynchronous
 * request whose callback applies the result and saves the raw JSON only when applying succeeds.
 * loadDefaultMapping tries the saved copy and falls back to the bundled one. Each path parses the
 * JSON into a MappingDataEntity, maps it to MappingData and passes it to applyMappingData;
 * failures on these paths are reported through the listener's trackError.
 */
package com.solrarel.clm.clm_android_ninja_base.config;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.R;
import com.solrarel.clm.clm_android_ninja_base.common.Callback;
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingDataEntity;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomMarketConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.MappingData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.mapper.MappingDataMapper;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.data.network.requests.MappingDataEntityRequest;
import com.solrarel.clm.clm_android_ninja_base.listener.OnEventListener;
import com.solrarel.clm.clm_android_ninja_base.mappers.MappingManager;
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ConfigurationMatrixManager {
    /**
     * Log tag for the tracker, available-tracker and name-mapping traces in applyMappingData.
     */
    public static final String DEBUGGING_REFACTOR = "debugging-refactor";
    private static ConfigurationMatrixManager instance;
    /**
     * Static, so every instance shares it. setUpMapping reads it at call time, so setMatrixUrl
     * affects the next fetch.
     */
    private static String matrixUrl = "https://matrix-config.example/config-android.json";
    /**
     * Set false at the start of applyMappingData and true only at its end, so hasData tells
     * whether the last apply ran to completion.
     */
    private boolean loaded = false;

    private Context context;
    private OnEventListener listener;

    private ConfigurationMatrixManager(Context context, OnEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The context and listener of the first call are kept. Later calls return that same instance
     * and ignore their arguments.
     */
    public static ConfigurationMatrixManager getInstance(Context context, OnEventListener listener) {
        if (instance == null) {
            instance = new ConfigurationMatrixManager(context, listener);
        }
        return instance;
    }

    private void saveDefaultJson(String json) {
        Logger.d("ConfMatrixManager", "Save Default Json");
        PreferencesManager.saveMapping(json);
    }

    private Callback<MappingDataEntity> createMappingCallback() {
        return new Callback<MappingDataEntity>() {

            @Override
            public void onSuccess(final MappingDataEntity mappingData) {
                Logger.d("ConfMatrixManager", "Success retrieving mapping");
                String rawData = mappingData.getRaw();
                Logger.d("ConfMatrixManager", rawData);
                // The mapping is applied before the raw JSON is saved, so a matrix that fails to
                // apply is not persisted and loadDefaultMapping will not reload it.
                try {
                    applyMappingEntity(mappingData);
                    saveDefaultJson(rawData);
                } catch (Exception e) {
                    String errorName = StringUtils.getErrorString(e);
                    listener.trackError(errorName,
                            "ConfigurationMatrixManager:onSuccess",
                            "LOAD_DATA", "HydraTracker");
                    Logger.e("ConfMatrixManager", "Error loading data from JSON");
                    Logger.e("ConfMatrixManager", e);
                }
            }

            @Override
            public void onError(Exception e) {
                // The failure is logged and reported under the name MAPPING. Nothing is reloaded
                // here, so the configuration applied earlier stays in effect.
                String errorMessage = "errorMessage=" + e.getMessage();
                Logger.e("ConfMatrixManager", "Error retrieving mapping");
                Logger.e("ConfMatrixManager", "errorDetails: " + errorMessage + ", method: " +
                        "ConfigurationMatrixManager:onError, errorName: MAPPING");
                listener.trackError(errorMessage,
                        "ConfigurationMatrixManager:onError",
                        "MAPPING", "HydraTracker");
            }
        };
    }

    private void applyMappingData(MappingData md) {
        // Cleared first, so hasData is false while the registry is rebuilt and stays false if any
        // later step throws.
        loaded = false;
        ConfigurationManager configurationManager = ConfigurationManager.getInstance();
        // Empties the registry and sets every tracker's configuration to null, so a tracker
        // missing from this matrix is left without one.
        configurationManager.clear();
        configurationManager.setMatrixVersion(md.getMatrixVersion());
        PreferencesManager.setNextUpdate(md.getNextUpdateHour());
        // Each entry goes through addConfiguration, which also passes it to Ninja.
        for (Map.Entry<String, TrackerConfigurationData> entry : md.getTrackerConfigurations()
                .entrySet()) {
            Logger.d(DEBUGGING_REFACTOR, "Adding tracker configuration: " + entry.getKey() + ", " +
                    entry.getValue());
            configurationManager.addConfiguration(entry.getKey(), entry.getValue());
        }
        // The list starts empty and takes the matrix-wide list if there is one. The app's market
        // entry and then its country entry may each replace it, but only with a non-empty list.
        List<String> availableTrackers = new ArrayList<>();
        if (md.getAvailableTrackers() != null) {
            availableTrackers = md.getAvailableTrackers();
        }

        // If some hydra params or hydra path configured from backend, overwrite default values
        Map<String, String> hydraParams = null;
        String hydraPath = "";
        // The market entry is looked up by the app's package name, and the country comes from
        // Ninja.
        String appPackage = getAppPackageName();
        String country = getCountryCode();
        if (md.getCustomMarketConfigurations().containsKey(appPackage)) {
            CustomMarketConfigurationData customMarketConfigurationData = md
                    .getCustomMarketConfigurations().get(appPackage);
            if (customMarketConfigurationData.getTrackers() != null && !customMarketConfigurationData
                    .getTrackers().isEmpty()) {
                availableTrackers = customMarketConfigurationData.getTrackers();
            }
            // Market params are taken as they are, then the country entry's params are merged in
            // with putAll. For market {a=1, b=2} and country {b=3} the result is {a=1, b=3}. The
            // merge writes into the market map held by md.
            hydraParams = customMarketConfigurationData.getHydraParams();
            // A path replaces the default only when it is non-empty, and a non-empty country path
            // replaces the market's.
            if (!TextUtils.isEmpty(customMarketConfigurationData.getHydraPath())) {
                hydraPath = customMarketConfigurationData.getHydraPath();
            }
            if (customMarketConfigurationData.containsCountryConfiguration(country)) {
                CustomConfigurationData countryCustomConf = customMarketConfigurationData
                        .getCountryConfiguration(country);
                if (countryCustomConf.getTrackers() != null && !countryCustomConf.getTrackers().isEmpty
                        ()) {
                    availableTrackers = countryCustomConf.getTrackers();
                }
                if (hydraParams != null) {
                    hydraParams.putAll(countryCustomConf.getHydraParams());
                } else {
                    hydraParams = countryCustomConf.getHydraParams();
                }
                if (!TextUtils.isEmpty(countryCustomConf.getHydraPath())) {
                    hydraPath = countryCustomConf.getHydraPath();
                }
            }
        }
        // Params and path go into the extra JSON of the "H" configuration under
        // CustomConfiguration.PARAMS and PATH. If the matrix has no "H" entry, they are dropped.
        TrackerConfigurationData hydraConfiguration = configurationManager.getConfigurationForTracker("H");
        if (hydraConfiguration != null) {
            try {
                if (hydraParams != null && !hydraParams.isEmpty()) {
                    hydraConfiguration.getExtra().put(CustomConfiguration.PARAMS, new JSONObject
                            (hydraParams));
                }
                if (!TextUtils.isEmpty(hydraPath)) {
                    hydraConfiguration.getExtra().put(CustomConfiguration.PATH, hydraPath);
                }
            } catch (JSONException e) {
                Logger.e("ConfMatrixManager", e);
            }
            // Added again so that Ninja receives the configuration with the extras just written.
            configurationManager.addConfiguration("H", hydraConfiguration);
        }
        Logger.d(DEBUGGING_REFACTOR, "Available trackers: " + StringUtils.listToString(availableTrackers));
        // availableTrackers appends "H" to this list.
        configurationManager.availableTrackers(availableTrackers);

        // Name mappings are replaced as a whole on every apply.
        MappingManager.getInstance().setMappings(md.getNameMappings());
        Logger.d(DEBUGGING_REFACTOR, "Mappings: " + md.getNameMappings());
        loaded = true;
    }

    /**
     * Where the matrix is fetched from; the app may point it at another host.
     */
    public static void setMatrixUrl(String url) {
        matrixUrl = url;
    }

    public void setUpMapping() {
        // The URL is read once, so this request uses the value current at this call.
        final String url = matrixUrl;
        if (TextUtils.isEmpty(url)) {
            Logger.d("ConfMatrixManager", "No matrix url defined");
            return;
        }

        Logger.d("ConfMatrixManager", "Setting Up Mapping");
        listener.trackEvent("fetching_matrix");
        MappingDataEntityRequest mappingDataRequest = new MappingDataEntityRequest();
        mappingDataRequest.setCallback(createMappingCallback());
        String[] urls = {url};
        // An AsyncTask request is started through the instrumentation helper and anything else
        // through its own execute. Either way, the result arrives later in the callback.
        if (!(mappingDataRequest instanceof AsyncTask)) {
            mappingDataRequest.execute(urls);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) mappingDataRequest, urls);
        }
        // The last-update time is stored when the request is launched, before the result arrives,
        // so it is set even when the fetch later fails.
        PreferencesManager.setLastUpdate();
    }

    public void loadDefaultMapping() {
        Logger.d("ConfMatrixManager", "Try to load default mapping or last one saved in a the " +
                "device");
        String savedMapping = PreferencesManager.getDefaultMapping();
        // When preferences return "no_mapping", nothing was saved, so the bundled resource is
        // loaded directly.
        if ("no_mapping".equals(savedMapping)) {
            loadRawMapping();
        } else {
            try {
                Logger.d("loadDefaultMapping from saved " + savedMapping);
                getDataEntityFromRaw(savedMapping);
            } catch (Exception e) {
                // A saved copy that fails to parse or apply is reported as LOAD_DEFAULT, and the
                // bundled resource is loaded in its place.
                String errorName = StringUtils.getErrorString(e);
                listener.trackError(errorName,
                        "ConfigurationMatrixManager:loadDefaultMapping",
                        "LOAD_DEFAULT", "HydraTracker");
                loadRawMapping();
                Logger.e("ConfMatrixManager", e);
            }
        }
    }

    private void loadRawMapping() {
        Logger.d("ConfMatrixManager", "Load mapping for raw");
        // Reads the bundled resource as UTF-8 into a string, 1024 chars at a time. The stream is
        // closed in finally even when reading fails.
        InputStream is = context.getResources().openRawResource(R.raw.matrix_config);
        final Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }
        } catch (Exception e) {
            String errorName = StringUtils.getErrorString(e);
            listener.trackError(errorName,
                    "ConfigurationMatrixManager:loadFromRaw",
                    "LOAD_RAW", "HydraTracker");
            Logger.e("ConfMatrixManager", "Error while trying to load json config");
            Logger.e("ConfMatrixManager", e);
            // A read failure is reported as LOAD_RAW and nothing is applied.
            return;
        }

        String rawData = writer.toString();
        try {
            // The bundled JSON is applied but not saved, so only a successful remote fetch writes
            // the saved copy.
            getDataEntityFromRaw(rawData);
        } catch (Exception e) {
            String errorName = StringUtils.getErrorString(e);
            listener.trackError(errorName, "MappingDataEntity.getFromRaw",
                    "LOAD_DATA", "HydraTracker");
            Logger.e("ConfMatrixManager", "Error loading data from JSON");
            Logger.e(e);
        }
    }

    private void applyMappingEntity(MappingDataEntity ent) {
        MappingData md = MappingDataMapper.toDomainEntity(ent);
        applyMappingData(md);
    }

    /**
     * Exceptions from parsing or applying are not caught here. Both callers in this class catch
     * and report them.
     */
    public void getDataEntityFromRaw(String jsonRaw) {
        Logger.d("getDataEntityFromRaw " + jsonRaw);
        MappingDataEntity mappingData = MappingDataEntity.getFromRaw(jsonRaw);
        applyMappingEntity(mappingData);
    }

    private String getAppPackageName() {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    private String getCountryCode() {
        return Ninja.getCurrentCountry();
    }

    public boolean hasData() {
        return loaded;
    }
}
