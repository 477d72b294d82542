/*
 * Tracker that forwards events to AsyncDBHydraClient. start() builds a HydraConfig from the
 * ClientConfig, starts the client's loop and builds DefaultParams. Until start has run, flush,
 * getTrackerIdentifier, getCountry and trackError do nothing or return "". track() reshapes each
 * event: known params stay at the top level, other non-null values go into a JSON string under
 * "extra", and the referrer, the "rT" flag and configured Hydra params are added before the event
 * goes to the client. setConfiguration copies remote settings into the HydraConfig. Failures in
 * tracking, configuration and referrer handling are reported as "r" events.
 */
package com.solrarel.clm.clm_android_ninja_base.trackers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.CountryProvider;
import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.config.Configuration;
import com.solrarel.clm.clm_android_ninja_base.config.ConfigurationManager;
import com.solrarel.clm.clm_android_ninja_base.config.HydraConfig;
import com.solrarel.clm.clm_android_ninja_base.config.HydraConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.hydra.AsyncDBHydraClient;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.params.DefaultParams;
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class HydraTracker extends Tracker implements CountryProvider {

    public static final String KEY = "H";
    public static final String TRACKER = "HydraTracker";
    public static final String ENCODING = "UTF-8";
    public static final String REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER";
    public static final String EXTRA_REFERRER = "android.intent.extra.REFERRER";
    public static final String EXTRA_REFERRER_NAME = "android.intent.extra.REFERRER_NAME";

    private HydraConfig config;
    private ClientConfig clientConfig;
    private AsyncDBHydraClient client;
    private DefaultParams defaultParams;

	/**
	 * Later calls return early and keep the first config and client. DefaultParams throws for an
	 * invalid ClientConfig after the client is already running; isInitialized then stays false, so
	 * another call builds a new config and client.
	 */
	public void start(ClientConfig clientConfig) {
		if(isInitialized) {
            return;
        }
        this.clientConfig = clientConfig;
        this.config = new HydraConfig(this.clientConfig);
        this.client = new AsyncDBHydraClient(config);
        this.client.run();

        defaultParams = new DefaultParams(this.clientConfig);

        this.isInitialized = true;
	}

    /**
     * These setters replace collaborators without setting isInitialized, so methods guarded by
     * that flag still do nothing until start runs.
     */
    public void setHydraConfig(HydraConfig config) {
        this.config = config;
    }

    public void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    public void setClient(AsyncDBHydraClient client) {
        this.client = client;
    }

    public void setDefaultParams(DefaultParams defaultParams) {
        this.defaultParams = defaultParams;
    }

    @Override
	public void flush() {
		if(!isInitialized)
			return ;
		client.flush();
	}

	@Override
	public String getTrackerIdentifier() {
        if(isInitialized && client != null) {
            return client.getSessionLong();
        }
        return "";
	}

    @Override
    public void track(String eventType, NinjaEvent ninjaEvent) throws Exception {
        if(super.debug) Logger.d(TRACKER, "Hydra - tracking " + eventType);

		try {
			if(config == null) {
			    return;
            }

            // For example, params {a:"1", b:2, c:null} with known params [a] give {a:"1",
            // extra:"{"b":...}"}, where b holds its StringUtils.getValue form and c is dropped. An
            // exception on one entry skips only that entry.
            Map<String, Object> finalNinjaEventMap = new HashMap<String, Object>();
            List<String> knownParams = config.getKnownParams();
            JSONObject extras = new JSONObject();
            for(Map.Entry<String, Object> entry : ninjaEvent.getParams().entrySet()) {
                try {
                    if(entry.getValue() != null) {
                        String value = StringUtils.getValue(entry.getValue());
                        if(knownParams.contains(entry.getKey())) {
                            finalNinjaEventMap.put(entry.getKey(), value);
                        } else {
                            extras.put(entry.getKey(), value);
                        }
                    }
                } catch (Exception ignored){}
            }
            // "extra" is always present, as "{}" when no unknown params remain.
            finalNinjaEventMap.put("extra", JSONObjectInstrumentation.toString(extras));

            // The referrer saved by onInstallReferrerReceived is added only for configured events
            // and only when it is not empty.
            if(config.shouldTrackWithReferrer(eventType)) {
                String referrer = PreferencesManager.getReferrer();
                if(!TextUtils.isEmpty(referrer)) {
                    if(super.debug) Logger.d(TRACKER, "Adding referrer for event: "+eventType);
                    finalNinjaEventMap.put("install_referrer", referrer);
                }
            }

            if(config.isEventTriggering(eventType)) {
                finalNinjaEventMap.put("rT", 1);
            }

            // Custom params are written last, so they override event params with the same key,
            // including "extra" and "rT".
            Map<String, String> hydraCustomParams = config.getHydraParams();
            for(String key : hydraCustomParams.keySet()) {
                String value = hydraCustomParams.get(key);
                finalNinjaEventMap.put(key, value);
                if(super.debug) Logger.d(TRACKER, "Hydra custom param added, key: "+key+" -  value: "+value);
            }

            // setParams replaces the caller's event params with the reshaped map.
            ninjaEvent.setParams(finalNinjaEventMap);
            client.track(eventType, ninjaEvent);
		} catch (Exception e) {
            // Failures are reported as tracked errors, except failures of those reports, which are
            // only logged; trackError does nothing before start.
            if("r".equals(eventType)) {
                Logger.e(TRACKER, e);
                return;
            }
            // For example, event "view" of type "x" gives method
            // "HydraTracker:track:name=view&type=x".
            trackError(StringUtils.getErrorString(e), TRACKER+":track:name="+eventType+((ninjaEvent != null) ? ("&type="+ninjaEvent.getType()) : ""), "TRACK_ERROR", TRACKER);
		}
	}

    @Override
    public void setConfiguration(TrackerConfigurationData configurationData) {
        // A null configuration leaves the current HydraConfig unchanged.
        if(configurationData == null) {
            return;
        }
        try {
            // super runs first so that debug follows the new configuration's shouldUseLogs.
            super.setConfiguration(configurationData);
            // The cast relies on the override below returning a HydraConfiguration. If config is
            // null, the resulting exception is reported by the catch.
            HydraConfiguration hydraConfiguration = (HydraConfiguration) getConfigurationFromDefinition(configurationData);
            config.addTriggeredEvents(hydraConfiguration.getTriggeredEvents());
            config.setKnownParams(hydraConfiguration.getKnownParams());
            config.setEventsWithReferrer(hydraConfiguration.getEventsWithReferrer());
            config.setTriggerTime(hydraConfiguration.getTriggerTime());
            config.setTriggerQueueSize(hydraConfiguration.getTriggerQueueSize());
            config.setMaxQueueSize(hydraConfiguration.getMaxQueueSize());

            String stream = hydraConfiguration.getStreamName();
            // The stream changes only when a non-empty name arrives. HydraPostAsyncTask reads the
            // stream name only when it is constructed.
            if(!TextUtils.isEmpty(stream)) {
            	Logger.d(TRACKER, "setting stream to "+stream);
                config.setStreamName(stream);
            }

            Logger.w("Adding hydra params: "+StringUtils.mapToString(hydraConfiguration.getParams()));
            config.setHydraParams(hydraConfiguration.getParams());
        } catch (Exception e) {
            trackError(StringUtils.getErrorString(e), TRACKER+":setConfiguration", "CONFIGURATION", TRACKER);
        }
    }

    @Override
    protected Configuration getConfigurationFromDefinition(TrackerConfigurationData configuration) throws JSONException {
        return new HydraConfiguration(configuration.getExtra());
    }

    @Override
    public void onInstallReferrerReceived(Context context, Intent intent) {
        if(super.debug) Logger.d(TRACKER, "Calling onInstallReferrerReceived");
        try {
            // A null action throws here and is reported by the catch.
            if (intent != null && intent.getAction().equals(REFERRER_ACTION)) {
                String referrer = intent.getStringExtra("referrer");
                if(referrer != null) {
                    // For example, "utm_source%3Dplay" decodes to "utm_source=play".
                    referrer = URLDecoder.decode(referrer, ENCODING);
                    if(super.debug) {
                        Logger.d(TRACKER, "Found referrer: "+referrer);
                    }
                    if(!TextUtils.isEmpty(referrer)) {
                        PreferencesManager.saveReferrer(referrer);
                    }
                }
            }
        } catch (Exception e) {
            // Unlike trackError, this report gets no default params.
            final String msj = StringUtils.getErrorString(e);
            Map<String, Object> nMap = new HashMap<String, Object>();
            nMap.put("method", TRACKER+":onInstallReferrerReceived");
            nMap.put("msj", msj);
            nMap.put("tracker", TRACKER);
            trackRequestEvent("INSTALL_REFERRER", nMap);
        }
    }

    @Override
    public void sendDeepLinkData(Activity activity) {
		// Only an intent carrying a data URI produces a "deeplink" event, which goes through
		// Ninja.trackEvent.
		Intent intent = activity.getIntent();
    	if(intent != null) {
            Uri data = intent.getData();
            if(data != null) {
                try {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("deeplinkAction", intent.getAction());
                    params.put("deeplinkUrl", intent.getDataString());
                    params.put("deeplinkActivity", activity.getClass().getSimpleName());
                    String from = getReferrerFromIntent(intent);
                    params.put("deeplinkSrc", from);
                    Ninja.trackEvent("deeplink", params);
                } catch (Exception e) {
                    Logger.e(TRACKER, e);
                }
            }
        }
    }

    /**
     * Tries the EXTRA_REFERRER Uri first and then the EXTRA_REFERRER_NAME string. It returns ""
     * when neither is present or when reading them throws.
     */
    private String getReferrerFromIntent(Intent intent) {
    	try {
	    	Uri referrer = intent.getParcelableExtra(EXTRA_REFERRER);
			if(referrer != null) {
				return referrer.toString();
			} else {
				String referrerName = intent.getStringExtra(EXTRA_REFERRER_NAME);
				if(referrerName != null) {
					return Uri.parse(referrerName).toString();
				} 
			}
    	} catch (Exception e) {
    		//do nothing
    	}

		return "";
	}

    /**
     * The event is tracked with type "r", so a failure inside it is only logged by track's catch
     * and does not start another report.
     */
    private void trackRequestEvent(String eventType, Map<String, Object> nMap) {
        if(!super.isInitialized)
            return;
        NinjaEvent ninjaEvent = getNinjaEvent("r", eventType, nMap);
        try {
            track("r", ninjaEvent);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * The method, message and tracker keys are put first, so default params with the same keys
     * override them.
     */
    public void trackError(String msj, String method, String eventType, String tracker) {
        if(!super.isInitialized) {
            return;
        }
        Map<String, Object> nMap = new HashMap<String, Object>();
        nMap.put("method", method);
        nMap.put("msj", msj);
        nMap.put("tracker", tracker);
        addDefaultParams(nMap);
        trackRequestEvent(eventType, nMap);
    }

	/**
	 * Needs client to be set, by start or setClient.
	 */
	public NinjaEvent getNinjaEvent(String eventType, String eventName, Map<String, Object> params) {
		return client.getNinjaEvent(eventType, eventName, params);
	}
	
	private void addCommonParams(Map<String, Object> paramsMap) {
        try {
            // DefaultParams is rebuilt on every call so current ClientConfig values are used. If
            // that fails, nothing is added here, but defaultParams keeps the earlier instance, and
            // addDefaultParams still adds its custom defaults.
            defaultParams = new DefaultParams(clientConfig);
        } catch (Exception exception) {
            Logger.e(TRACKER, exception);
            return;
        }

        paramsMap.putAll(defaultParams.getParams());

        ConfigurationManager configurationManager = ConfigurationManager.getInstance();
        // "mv" comes from the shared ConfigurationManager instance.
        paramsMap.put("mv", configurationManager.getMatrixVersion());
	}

    public void addDefaultParams(Map<String, Object> paramsMap) {
        addCommonParams(paramsMap);
        // App defaults go in after the common params, so they override keys such as "cC".
        paramsMap.putAll(defaultParams.getDefaultParams());
    }

	@Override
	public String getKey() {
		return KEY;
	}

	@Override
	public String getTrackerName() {
		return TRACKER;
	}
	
	@Override
	public void onAppLaunch(final Application application) {
	}

	@Override
	public String getCountry() {
		// Returns "" before start, because defaultParams may not exist yet.
		if(isInitialized) {
			return defaultParams.getCountry();
		}
		return "";
	}

}
