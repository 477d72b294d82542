/*
 * Routes analytics calls from the app to a shared static map of trackers, with a HydraTracker that
 * init creates acting as gatekeeper and error sink. Call init first: it starts hydra, binds
 * PreferencesManager to the context, loads or refreshes the configuration matrix, schedules the
 * matrix alarm and hooks activity lifecycle callbacks. Later, registered trackers receive
 * lifecycle, flush, referrer and deep-link calls in a loop that skips uninitialized trackers and
 * isolates each tracker's exceptions. Views and events get hydra's default params, are mapped per
 * tracker by MappingManager, and are sent only to trackers that ConfigurationManager lists as
 * available.
 */
package com.solrarel.clm.clm_android_ninja_base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.solrarel.clm.clm_android_ninja_base.config.ConfigurationManager;
import com.solrarel.clm.clm_android_ninja_base.config.ConfigurationMatrixManager;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.listener.OnEventListener;
import com.solrarel.clm.clm_android_ninja_base.mappers.MappingManager;
import com.solrarel.clm.clm_android_ninja_base.mappers.TrackingInfo;
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;
import com.solrarel.clm.clm_android_ninja_base.receiver.InstallReferrerReceiver;
import com.solrarel.clm.clm_android_ninja_base.receiver.NinjaAlarmsManager;
import com.solrarel.clm.clm_android_ninja_base.receiver.UpdateMatrixAlarmReceiver;
import com.solrarel.clm.clm_android_ninja_base.trackers.HydraTracker;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.solrarel.clm.clm_android_ninja_base.webview.NinjaJSInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gateway class
 *
 */
public class Ninja {

    /**
     * Keyed by Tracker.getKey(), so putting a second tracker with the same key replaces the first;
     * every dispatch loop iterates this shared map.
     */
    protected static Map<String, Tracker> trackers = new HashMap<String, Tracker>();
    public static final String DEBUG_NINJA_LOGS = "DEBUG_NINJA_LOGS";
    /**
     * Handed to ConfigurationMatrixManager so that its errors and events come back through Ninja's
     * static methods and reach hydra.
     */
    private static OnEventListener eventListener = new OnEventListener() {
        @Override
        public void trackError(String errorName, String errorLocation,
                               String errorCode, String trackerName) {
            Ninja.trackError(errorName, errorLocation, errorCode, trackerName);
        }

        @Override
        public void trackEvent(String name) {
            Ninja.trackEvent(name);
        }
    };
    /**
     * Set only by init; while it is null or uninitialized, dispatchTrack sends nothing to any
     * tracker and trackError drops errors.
     */
    protected static HydraTracker hydra;
    protected static ClientConfig clientConfig;
    /**
     * init defaults this to hydra; setCountryProvider can replace it, but a later init call resets
     * it to the new hydra.
     */
    private static CountryProvider countryProvider;

    /**
     * Class constructor.
     */
    private Ninja() {
    }

    /**
     * Sets debugging variable.
     *
     * @param debug
     */
    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    /**
     * @return The available trackers
     */
    public static Map<String, Tracker> getTrackers() {
        return trackers;
    }

    /**
     * Each tracker has its own try block, so an exception in one tracker is reported through
     * trackError and the loop goes on to the rest.
     */
    public static void start() {
        for (Tracker tracker : trackers.values()) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker " + tracker.getTrackerName()
                            + " is not initialized");
                    continue;
                }
                tracker.start();
            } catch (Exception e) {
                trackError(StringUtils.getErrorString(e), "Ninja:start", "START", tracker.getTrackerName());
                Logger.e("Ninja", "Error while trying to call start for tracker: "
                        + tracker.getTrackerName());
                Logger.e("Ninja", e);
            }
        }
    }

    /**
     * The caller's map goes to hydra's addDefaultParams and then to every tracker's mapping, so it
     * must be non-null and mutable once hydra is initialized.
     */
    public static void trackView(String name,
                                 Map<String, Object> params) {
        if (hydra != null && hydra.isInitialized()) {
            hydra.addDefaultParams(params);
        }

        dispatchTrack(name, params, "trackPage");
    }

    /**
     * A fresh HashMap is used so default parameters can still be added when the caller has none.
     */
    public static void trackView(String name) {
        Map<String, Object> params = new HashMap<String, Object>();
        trackView(name, params);
    }

    public static void trackEvent(String name,
                                  Map<String, Object> params) {
        if (hydra != null && hydra.isInitialized()) {
            hydra.addDefaultParams(params);
        }
        dispatchTrack(name, params, "trackEvent");
    }

    public static void trackEvent(String name) {
        Map<String, Object> params = new HashMap<String, Object>();
        trackEvent(name, params);
    }

    /**
     * Removes the previously registered trackers.
     */
    public static void removeTrackers() {
        trackers.clear();
    }

    /**
     * The availability check runs at registration and again in dispatchTrack, so a tracker that is
     * later removed from the available list stops receiving events even though it stays in the
     * map.
     */
    public static void registerTracker(Tracker tracker) {
        if (!isTrackerOn(tracker)) {
            Logger.d("Ninja", "Tracker: " + tracker.getTrackerName() + " is off, so the registration is ignored");
            return;
        }
        TrackerConfigurationData configuration = ConfigurationManager.getInstance().getConfigurationForTracker(tracker);
        Logger.d("Ninja", "Configuration for tracker when registering it "
                + tracker.getTrackerName() + " is: " + configuration);
        // A null configuration leaves any configuration the tracker already holds unchanged.
        if (configuration != null) {
            tracker.setConfiguration(configuration);
        }

        trackers.put(tracker.getKey(), tracker);
    }

    /**
     * Page scripts reach NinjaJSInterface through the name NinjaAndroid, which needs JavaScript
     * enabled first.
     */
    public static void registerWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NinjaJSInterface(), "NinjaAndroid");
    }

    /**
     * If config or its context is null, init returns early and hydra stays null, so every tracking
     * call afterwards is a no-op.
     */
    public static void init(ClientConfig config) {
        Logger.d("Ninja", "Init Ninja");
        clientConfig = config;

        System.out.println("Config: " + clientConfig);

        if (clientConfig == null) {
            Logger.e("Ninja", "Client config is null, Ninja cannot go on!");
            return;
        }

        if (clientConfig.getContext() == null) {
            Logger.e("Ninja", "Context is null, Ninja cannot go on!");
            return;
        }

        // PreferencesManager gets its context before the matrix update and the alarm, because both
        // read the last-update time and the interval from it. Hydra is put into the map directly,
        // so it skips the availability check that registerTracker applies.
        try {
            hydra = new HydraTracker();
            countryProvider = hydra;
            hydra.start(clientConfig);
            trackers.put(hydra.getKey(), hydra);
            PreferencesManager.setContext(clientConfig.getContext());
            updateConfigurationMatrix(clientConfig.getContext());
            NinjaAlarmsManager.setMatrixUpdateAlarm(clientConfig.getContext(), PreferencesManager.getNextUpdate());

            // Set configuration if exists for hydra
            TrackerConfigurationData configuration = ConfigurationManager.getInstance().getConfigurationForTracker(hydra);
            Logger.d("Ninja", "Hydra Configuration: " + configuration);
            if (configuration != null) {
                Logger.d("Ninja", "Configuration for tracker HydraTracker is: " + configuration.toString());
                hydra.setConfiguration(configuration);
            }

            Context context = clientConfig.getContext().getApplicationContext();
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(new NinjaActivityCallback());
            } else {
                Logger.e("Ninja", "Cannot get application instance, activity callbacks will not work");
            }

        } catch (Exception e) {
            // An exception before hydra is assigned is dropped here, because trackError needs a
            // non-null hydra.
            trackError(StringUtils.getErrorString(e), "Ninja:init", "NINJA_INIT", "HydraTracker");
        }
    }

    public static void setCountryProvider(CountryProvider provider) {
        countryProvider = provider;
    }

    /**
     * Returns an empty string, not null, when no provider is set.
     */
    public static String getCurrentCountry() {
        if (countryProvider != null) {
            return countryProvider.getCountry();
        }
        return "";
    }

    public static void flush() {
        for (Tracker tracker : trackers.values()) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker " + tracker.getTrackerName()
                            + " is not initialized");
                    continue;
                }

                tracker.flush();
            } catch (Exception e) {
                trackError(StringUtils.getErrorString(e), "Ninja:flush", "FLUSH", tracker.getTrackerName());
                Logger.e("Ninja", "Error while trying to call flush for tracker: "
                        + tracker.getTrackerName());
                Logger.e("Ninja", e);
            }
        }
    }

    /**
     * A null secure argument turns the call into a no-op; otherwise it runs the same matrix
     * refresh as init.
     */
    public static void setUpConfigurationMatrix(Context context, UpdateMatrixAlarmReceiver.Secure secure) {
        if (secure == null)
            return;
        updateConfigurationMatrix(context);
    }

    /**
     * Defaults are loaded first when no data is held, so mappings exist even when the refresh is
     * skipped or the device is offline.
     */
    private static void updateConfigurationMatrix(Context context) {
        ConfigurationMatrixManager matrixManager = ConfigurationMatrixManager.getInstance(context, eventListener);
        if (!matrixManager.hasData()) {
            matrixManager.loadDefaultMapping();
        }
        if (!isMatrixUpdateDue()) {
            Logger.d("Ninja", "Not enough time had passed, so the matrix should not be retrieved");
            return;
        }

        if (NetworkUtils.hasConnectivity(context)) {
            Logger.d("Ninja", "Request Matrix");
            matrixManager.setUpMapping();
        }
    }

    // The update interval is stored in hours
    private static boolean isMatrixUpdateDue() {
        // Example: with an interval of 24 the limit is 86,400,000 ms, so a last update 90,000,000
        // ms ago makes this true. Because the test is strictly greater, an elapsed time equal to
        // the limit is not yet due.
        Long elapsed = System.currentTimeMillis() - PreferencesManager.getLastUpdate();
        Long interval = PreferencesManager.getNextUpdate() * 3600000L;
        return elapsed > interval;
    }

    public static void trackError(String errorName, String errorLocation,
                                  String errorCode, String trackerName) {
        if (hydra != null) {
            hydra.trackError(errorName, errorLocation, errorCode, trackerName);
        }
    }

    /**
     * A key that is not registered is ignored without a log message, and a null configuration is
     * passed straight to the tracker.
     */
    public static void setConfiguration(String trackerKey, TrackerConfigurationData configuration) {
        if (TextUtils.isEmpty(trackerKey)) {
            Logger.e("Ninja", "Tracker key is empty or null");
            return;
        }
        if (trackers.containsKey(trackerKey)) {
            Tracker tracker = trackers.get(trackerKey);
            Logger.d("Ninja", "Setting configuration for tracker: " + tracker.getTrackerName());
            tracker.setConfiguration(configuration);
        }
    }

    public static void setGCMSenderId(String senderId) {
        for (Tracker tracker : trackers.values()) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker " + tracker.getTrackerName()
                            + " is not initialized");
                    continue;
                }

                tracker.setGCMSenderId(senderId);
            } catch (Exception e) {
                trackError(StringUtils.getErrorString(e), "Ninja:setGCMSenderId", "SET_GCMSENDERID_ERROR_NAME",
                        tracker.getTrackerName());
                Logger.e("Ninja", "Error while trying to call setGCMSenderId for tracker: "
                        + tracker.getTrackerName());
                Logger.e("Ninja", e);
            }
        }
    }

    public static void onAppLaunch(Application application) {
        for (Tracker tracker : trackers.values()) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker " + tracker.getTrackerName()
                            + " is not initialized");
                    continue;
                }

                tracker.onAppLaunch(application);
            } catch (Exception e) {
                trackError(StringUtils.getErrorString(e), "Ninja:onAppLaunch", "APP_LAUNCH", tracker.getTrackerName());
                Logger.e("Ninja", "Error while trying to call onAppLaunch for tracker: "
                        + tracker.getTrackerName());
                Logger.e("Ninja", e);
            }
        }
    }

    /**
     * As with setUpConfigurationMatrix, a null secure argument stops the dispatch.
     */
    public static void onInstallReferrerReceived(Context context,
                                                 Intent intent, InstallReferrerReceiver.Secure secure) {
        if (secure == null)
            return;
        dispatchInstallReferrer(context, intent);
    }

    private static void dispatchInstallReferrer(Context context, Intent intent) {
        for (Tracker tracker : trackers.values()) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker " + tracker.getTrackerName()
                            + " is not initialized");
                    continue;
                }

                tracker.onInstallReferrerReceived(context, intent);
            } catch (Exception e) {
                trackError(StringUtils.getErrorString(e), "Ninja:onInstallReferrerReceived", "INSTALL_REFERRER",
                        tracker.getTrackerName());
                Logger.e("Ninja",
                        "Error while trying to call onInstallReferrerReceived for tracker: "
                                + tracker.getTrackerName());
                Logger.e("Ninja", e);
            }
        }
    }

    /**
     * Any action other than "trackPage" is treated as an event.
     */
    private static void dispatchTrack(String name,
                                      Map<String, Object> params, String action) {

        if (hydra == null || !hydra.isInitialized()) {
            return;
        }
        // Used only for the log line: {a=1} gives "a=1&". The order follows HashMap iteration,
        // which is not fixed.
        String paramsList = "";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            paramsList = paramsList + entry.getKey() + "=" + entry.getValue() + "&";
        }
        Logger.i(DEBUG_NINJA_LOGS + "-BEFORE", " Before Mapping [eventName=" + name + "&" +
                paramsList + "]");
        // One NinjaEvent object is shared by all trackers; its name and params are overwritten
        // before each track call, so after the loop it holds the last tracked tracker's values.
        NinjaEvent ninjaEvent;
        if ("trackPage".equals(action)) {
            ninjaEvent = hydra.getNinjaEvent(NinjaInternal.PAGE, name, params);
        } else {
            ninjaEvent = hydra.getNinjaEvent(NinjaInternal.EVENT, name, params);
        }
        for (Tracker tracker : trackers.values()) {
            String trackerName = tracker.getTrackerName();
            try {
                if (!tracker.isInitialized()) {
                    Logger.w(DEBUG_NINJA_LOGS, "Tracker " + trackerName
                            + " is not initialized");
                    continue;
                }

                // The mapping decides, per tracker, the outgoing name, the params and whether to
                // track at all, so one app event can appear under different names for different
                // trackers.
                TrackingInfo trackingInfo = MappingManager.getInstance().getTrackingInfo(
                        action, tracker, name, params);
                Logger.d("Tracking Info: " + trackingInfo.toString() +
                        "\n for tracker: " + tracker + ", event: " + name + ", params: " + StringUtils.mapToString(params));
                if (isTrackerOn(tracker) && trackingInfo.shouldTrack()) {
                    ninjaEvent.setParams(trackingInfo.getParams());
                    ninjaEvent.setEventName(trackingInfo.getName());
                    tracker.track(trackingInfo.getName(), ninjaEvent);
                } else {
                    Logger.i(DEBUG_NINJA_LOGS, "Not tracking '" + name
                            + "' for tracker " + trackerName);
                }
            } catch (Exception e) {
                String errorName = StringUtils.getErrorString(e);
                Logger.e("Ninja", "Error with tracker " + trackerName
                        + " while trying to track " + " name: " + name);
                Logger.e("Ninja", e);
                trackError(errorName, "Ninja:track", "TRACK_ERROR", tracker.getTrackerName());
            }
        }
    }

    private static boolean isTrackerOn(Tracker tracker) {
        List<String> availableTrackers = ConfigurationManager.getInstance().getAvailableTrackers();
        boolean isOn = availableTrackers.contains(tracker.getKey());
        Logger.d("isTrackerOn: " + tracker.getKey() + ": " +
                isOn + ", available: " + StringUtils.listToString(availableTrackers));
        return isOn;
    }

    /**
     * The result is keyed by tracker name rather than map key, so two trackers with the same name
     * keep only the one iterated last. Trackers with a null or empty identifier are left out.
     */
    public static Map<String, String> getTrackerIdentities() {
        Map<String, String> identities = new HashMap<String, String>();
        for (String key : trackers.keySet()) {
            Tracker tracker = trackers.get(key);
            String identity;
            if (!TextUtils.isEmpty(identity = tracker.getTrackerIdentifier())) {
                identities.put(tracker.getTrackerName(), identity);
            }
        }
        return identities;
    }

    public static void sendDeepLinkData(Activity activity) {
        for (Tracker tracker : trackers.values()) {
            try {
                if (!tracker.isInitialized()) {
                    Logger.w("Ninja", "Tracker " + tracker.getTrackerName()
                            + " is not initialized");
                    continue;
                }

                tracker.sendDeepLinkData(activity);
            } catch (Exception e) {
                trackError(StringUtils.getErrorString(e), "Ninja:sendDeepLinkData", "SEND_DEEPLINK",
                        tracker.getTrackerName());
                Logger.e("Ninja",
                        "Error while trying to call sendDeepLinkData for tracker: "
                                + tracker.getTrackerName());
                Logger.e("Ninja", e);
            }
        }
    }
}
