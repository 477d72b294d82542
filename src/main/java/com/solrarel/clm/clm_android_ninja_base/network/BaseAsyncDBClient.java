/*
 * Sends tracking events to a URL through BasePostAsyncTask objects that all share one
 * WebViewCookies built from the constructor's context and URL. run() starts a single-thread
 * scheduler that fires at once and then every intervalMillis; each time it builds a fresh task
 * with getTask() and calls doInBackground directly on the scheduler thread, passing empty strings
 * and "true". track() instead builds a task and executes it with the event type, the event's
 * string form and "true". Subclasses can override getTask() to change the task used by both paths.
 */
package com.solrarel.clm.clm_android_ninja_base.network;

import android.content.Context;
import android.os.AsyncTask;

import com.solrarel.clm.clm_android_ninja_base.cookies.WebViewCookies;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Instrumented
public class BaseAsyncDBClient {
    private Context context;
    private String url;
    private final WebViewCookies cookies;
    private int intervalMillis;

    public BaseAsyncDBClient(Context context, String url, int intervalMillis) {
        this.context = context;
        this.url = url;
        this.intervalMillis = intervalMillis;
        // The cookies are built once with the first url; setUrl changes only url, so tasks from
        // getTask get the new url but keep these cookies.
        cookies = new WebViewCookies(context, url);
    }

    public void run() {
        com.solrarel.clm.clm_android_ninja_base.utils.Logger.i("Starting AsyncTask");

        // Each call to run starts its own scheduler, so calling it twice gives two loops.
        // scheduleAtFixedRate throws IllegalArgumentException when intervalMillis is zero or
        // negative.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                try {
                    BasePostAsyncTask async = getTask();
                    async.doInBackground("", "", String.valueOf(true));
                } catch (Exception ex) {
                    com.solrarel.clm.clm_android_ninja_base.utils.Logger.i("Error while executing Asynctask: " + StringUtils.getErrorString(ex));
                }
            }
        }, 0, intervalMillis, TimeUnit.MILLISECONDS);
    }


    protected WebViewCookies getWebViewCookies() {
        return cookies;
	}

    protected BasePostAsyncTask getTask() {
        return new BasePostAsyncTask(context, url, cookies);
    }

    public void track(String eventType, NinjaEvent ninjaEvent) {

        Logger.i("DEBUG_NINJA_LOGS-CERBERUS", StringUtils.getEventPrettyPrint(ninjaEvent));

        BasePostAsyncTask task = getTask();
        if(!(task instanceof AsyncTask)) {
        	task.execute(eventType, ninjaEvent.toString(), String.valueOf(true));
		}
		else {
			AsyncTaskInstrumentation.execute(( AsyncTask)task, eventType, ninjaEvent.toString(), String.valueOf(true));
		}
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
