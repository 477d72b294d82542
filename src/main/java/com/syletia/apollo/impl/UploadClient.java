/*
 * Uploads raw bytes over HTTP on an AsyncTask and reports the outcome to an observer. upload wraps
 * executeUpload in an action; the background step merges the settings' headers with the caller's
 * and posts to a url built from the settings' format and host. onPostExecute, on the main thread,
 * then parses a successful body into an UploadResult or reports an ApiException2 carrying the
 * status.
 */
package com.syletia.apollo.impl;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.syletia.api.ApiException2;
import com.syletia.api.UploadResult;
import com.syletia.api.Uploader;
import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;
import com.syletia.apollo.task.Action2;
import com.syletia.apollo.task.Handler2;
import com.syletia.apollo.task.Observer;
import com.syletia.apollo.util.HttpClient2;
import com.syletia.apollo.util.HttpResponse2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

@Instrumented
public class UploadClient implements Uploader {

    protected Apollo appConfig;
    /**
     * Source of the url format, host and headers provider read on every upload.
     */
    protected ApolloSettings settings;
    protected ListenerRegistry networkMonitor;

    public UploadClient(ApolloSettings settings) {

        appConfig = Apollo.getInstance();
        networkMonitor = ListenerRegistry.getInstance();
        this.settings = settings;
    }

    /*
     * Builds the upload url from the configured format and host, appending the given query parameters.
     */
    protected String buildUrl(Map<String, String> queryParams) {

        // The format must take the host as its one argument; rebuilding from scheme, encoded
        // authority and path drops any query or fragment of the formatted url, so only queryParams
        // appear, each encoded by the builder.
        Uri uri = Uri.parse(String.format(settings.urlFormat, settings.host));
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(uri.getScheme());
        uriBuilder.encodedAuthority(uri.getEncodedAuthority());
        uriBuilder.path(uri.getPath());

        for (String key : queryParams.keySet()) {
            uriBuilder.appendQueryParameter(key, queryParams.get(key));
        }

        return uriBuilder.build().toString();
    }

    /*
     * Returns an empty map in place of null.
     */
    public static Map orEmpty(Map map) {
        if (map == null) {
            return Collections.emptyMap();
        } else {
            return map;
        }
    }

    /*
     * Returns the date one year later as an ISO 8601 UTC timestamp.
     */
    protected String formatDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.YEAR, 1);
        Date newDate = cal.getTime();
        // The offset is literal text, so setting the UTC time zone next is what makes it correct.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        return format.format(newDate);
    }

    public void executeUpload(final Observer<UploadResult> observer, Map<String, String> headers, byte[] data) {

        AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
            // Written on the worker thread and read in onPostExecute for the success flag and
            // status code.
            private HttpResponse2 response;

            /*
             * Posts the bytes as the "file" part to the upload url, with the settings' headers and the caller's.
             */
            @Override
            protected String doInBackground(String... params) {
                // Caller headers are put after the settings' headers, so they win on equal keys;
                // headersProvider itself must be non-null.
                Map<String, Object> requestHeaders = new HashMap<String, Object>(orEmpty(settings.headersProvider.getHeaders()));
                requestHeaders.putAll(orEmpty(headers));
                response = HttpClient2.post(buildUrl(Collections.<String, String>emptyMap()), data, requestHeaders, true);
                return response == null ? null : response.getBody();
            }

            @Override
            protected void onPostExecute(String body) {
                if (response != null && response.isSuccessful()) {
                    observer.onSuccess(new UploadResult(body));
                } else {
                    // Status is -1 when no response arrived, the error code is always 0, and the
                    // body becomes the message when present.
                    observer.onError(new ApiException2(response == null ? -1 : response.getStatusCode(), 0,
                            body == null ? "Failed to upload" : body));
                }
            }
        };
        String[] taskParams = {""};
        // task is always an AsyncTask, so execution goes through AsyncTaskInstrumentation.execute;
        // doInBackground ignores the single empty parameter.
        if (!(task instanceof AsyncTask)) {
            task.execute(taskParams);
        } else {
            AsyncTaskInstrumentation.execute(task, taskParams);
        }
    }

    /**
     * Each run of the wrapped action with an observer starts a separate upload of the same bytes
     * and headers.
     */
    @Override
    public Handler2<UploadResult> upload(final byte[] data, final Map<String, String> headers) {
        return Handler2.wrap(new Action2<UploadResult>() {
            @Override
            @SuppressLint("StaticFieldLeak")
            public void run(Observer<UploadResult> observer) {
                executeUpload(observer, headers, data);
            }
        });
    }
}
