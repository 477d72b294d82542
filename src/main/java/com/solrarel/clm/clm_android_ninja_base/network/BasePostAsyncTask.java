/*
 * Posts one serialized event to a fixed url on a background thread, sending the stored
 * cross-session cookie and storing a new one. doInBackground unpacks the string params and calls
 * track. track checks the event and connectivity, keeps the event in a field and calls
 * sendRequest. That wrapper sends the kept event and logs any failure instead of rethrowing it.
 * Subclasses can change the timeout and reuse the read-timeout test.
 */
package com.solrarel.clm.clm_android_ninja_base.network;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.cookies.WebViewCookies;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Posts an event to the url; params are the event name, the event's string form and the async flag.
 */
public class BasePostAsyncTask extends AsyncTask<String, Void, Void> {

    /**
     * Milliseconds, used for both the connect timeout and the read timeout.
     */
    protected static final int TIME_OUT = 30000;

    protected static boolean EXECUTING = false;

    protected final Context context;
    protected final String url;
    protected final WebViewCookies cookies;

    /**
     * Set by track and read by sendRequest, so sendRequest sends nothing until track has stored an
     * event.
     */
    private String event;

    public BasePostAsyncTask(Context context, String url, WebViewCookies cookies) {
        this.context = context;
        this.url = url;
        this.cookies = cookies;
    }

    @Override
    protected Void doInBackground(String... params) {
        // Missing params fall back to an empty name, no event and async false; async is true only
        // for the text true, in any letter case.
        String eventName = params.length > 0 ? params[0] : "";
        String ninjaEvent = params.length > 1 ? params[1] : null;
        boolean async = params.length > 2 && Boolean.parseBoolean(params[2]);
        track(eventName, ninjaEvent, async);
        return null;
    }

    /**
     * Sends the single event at once when online; without a network it is dropped.
     */
    protected void track(String eventName, String ninjaEvent, boolean async) {
        // An empty or missing event is skipped, and so is any event while offline; neither case is
        // reported.
        if (TextUtils.isEmpty(ninjaEvent) || !NetworkUtils.hasConnectivity(context)) {
            return;
        }
        event = ninjaEvent;
        sendRequest();
    }

    protected void sendRequest() {
        if (event == null) {
            return;
        }
        try {
            // The system http.agent property may be null, in which case no User-Agent header is
            // set.
            sendRequest(url, System.getProperty("http.agent"), event);
        } catch (Exception e) {
            // Every failure ends here, including a non-2xx status, and is logged only when
            // Logger.debug is on.
            Logger.e("NINJAHttpClient", e);
        }
    }

    /**
     * POSTs the body; the stored cross-session cookie goes with it and a returned one is stored.
     */
    protected void sendRequest(String url, String userAgent, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(getConnectionTimeOut());
            connection.setReadTimeout(getConnectionTimeOut());
            // A body starting with { is sent as JSON, and anything else, for example a=1&b=2, as
            // form data.
            connection.setRequestProperty("Content-Type", body.startsWith("{")
                    ? "application/json; charset=UTF-8" : "application/x-www-form-urlencoded; charset=UTF-8");
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (cookies != null) {
                String cookie = cookies.getCrossSessionLong();
                if (!TextUtils.isEmpty(cookie)) {
                    connection.setRequestProperty("Cookie", cookie);
                }
            }
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            String setCookie = connection.getHeaderField("Set-Cookie");
            // The cookie is stored before the status is checked, so a non-2xx response can still
            // replace it; getHeaderField returns only the last Set-Cookie header.
            if (cookies != null && !TextUtils.isEmpty(setCookie)) {
                cookies.setCrossSessionLong(setCookie);
            }
            // Integer division keeps the first digit: 204 passes, while 199, 302 and 500 throw.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            // The response body is opened and closed without being read.
            InputStream in = connection.getInputStream();
            in.close();
        } finally {
            connection.disconnect();
        }
    }

    protected int getConnectionTimeOut() {
        return TIME_OUT;
    }

    /**
     * True only for a SocketTimeoutException whose message contains read in any letter case, e.g.
     * Read timed out; connect timed out gives false, and so does a null message, which becomes the
     * text null.
     */
    protected boolean isReadTimedOut(Exception e) {
        return e instanceof SocketTimeoutException && String.valueOf(e.getMessage()).toLowerCase().contains("read");
    }
}
