/*
 * Turns tracking calls into events carrying session identifiers and hands them to a background
 * post task. getNinjaEvent builds a NinjaEvent from a fresh UserIdentifiers. track logs that event
 * and runs a new HydraPostAsyncTask with the event name and its query-style string, while flush
 * runs the same task with an empty name and payload. A failure during flush is itself sent through
 * track as an event of type "r". The sessionLong field is shared state holding the long session id
 * from the latest getNinjaEvent call.
 */
package com.solrarel.clm.clm_android_ninja_base.hydra;

import com.solrarel.clm.clm_android_ninja_base.config.HydraConfig;
import com.solrarel.clm.clm_android_ninja_base.database.TracksDB;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.network.BaseAsyncDBClient;
import com.solrarel.clm.clm_android_ninja_base.network.HydraPostAsyncTask;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public class AsyncDBHydraClient extends BaseAsyncDBClient {

    private static String logTag = "AsyncDBHydraClient";

    /**
     * Empty until getNinjaEvent first runs; getSessionLong returns this cached value and does not
     * read storage.
     */
    private String sessionLong = "";
    private TracksDB tracksDB;
    private HydraConfig config;

    public AsyncDBHydraClient(HydraConfig hydraConfig) {
        super(hydraConfig.getContext(), hydraConfig.getEnvironment().getUrl(),
                hydraConfig.getTriggerTimeInMillis());
        tracksDB = new TracksDB(hydraConfig.getContext());
        config = hydraConfig;
    }

    @Override
    public HydraPostAsyncTask getTask() {
        // A new task is built on every call because an AsyncTask can be executed only once; all
        // tasks share the same TracksDB and config.
        return new HydraPostAsyncTask(config, getWebViewCookies(), tracksDB);
    }

    public String getSessionLong() {
        return sessionLong;
    }

    public NinjaEvent getNinjaEvent(String type, String eventName, Map<String, Object> params) {

        NinjaEvent newEvent = new NinjaEvent();
        // Constructing UserIdentifiers reads the stored session and saves an updated one, so every
        // event built here advances the session state once.
        UserIdentifiers creator = new UserIdentifiers();

        Long sessionLongCounter = creator.getSessionLongCounter();
        String session = creator.getSession();
        Long sessionCounter = creator.getSessionCounter();
        long currentTime = creator.getCurrentTimeMillis();
        sessionLong = creator.getSessionLong();

        newEvent.setSessionLong(sessionLong);
        newEvent.setSession(session);
        newEvent.setSessionLongCounter(sessionLongCounter);
        newEvent.setSessionCounter(sessionCounter);

        newEvent.setType(type);
        newEvent.setEventName(eventName);

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                // Null values are skipped, and a value whose conversion throws is silently
                // dropped, so one bad param never stops the event from being built.
                if (entry.getValue() != null) {
                    String values = StringUtils.getValue(entry.getValue());
                    newEvent.addPair(entry.getKey(), values);
                }
            } catch (Exception e) {
                //ignore
            }
        }

        // This is the same instant UserIdentifiers used to decide whether the short session had
        // expired.
        newEvent.setTimeStamp(currentTime + "");

        return newEvent;
    }

    @Override
    public void track(String eventName, NinjaEvent ninjaEvent) {
        Logger.i("DEBUG_NINJA_LOGS-HYDRA", StringUtils.getEventPrettyPrint(ninjaEvent));

        HydraPostAsyncTask task = getTask();
        AsyncTaskInstrumentation.execute(task, eventName,
                ninjaEvent.toString(),
                String.valueOf(true));
    }

    public void flush() {
        try {
            HydraPostAsyncTask task = getTask();
            AsyncTaskInstrumentation.execute(task, "",
                    "",
                    String.valueOf(true));
        } catch (Exception e) {
            // The error event goes through track, which builds and executes another task of its
            // own.
            reportError(e, "FLUSH");
            Logger.e(e);
        }
    }

    private void reportError(Exception e, String eventName) {
        Map<String, Object> params = new HashMap<>();
        params.put("tracker", "H");
        params.put("msj", StringUtils.getErrorString(e));
        track(eventName, getNinjaEvent("r", eventName, params));
    }
}
