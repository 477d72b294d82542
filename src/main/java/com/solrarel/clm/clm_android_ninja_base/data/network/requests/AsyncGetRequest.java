/*
 * Runs an HTTP GET on the AsyncTask worker thread. doInBackground stores the task's string
 * arguments and hands off to the base class's requestData, which calls back into getHttpResponse
 * here. getHttpResponse asks the subclass for the URL and extra headers, adds a gzip
 * Accept-Encoding header first, and sends the request through HttpClient with the shared TIME_OUT
 * value.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.requests;

import com.solrarel.clm.clm_android_ninja_base.data.network.HttpClient;
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class AsyncGetRequest<T> extends BaseAsyncRequest<T> {

    private static final String LOG_TAG = "AsyncGetRequest";

    /**
     * Arguments given to execute; they are stored before requestData runs, so getUrl and
     * populateHeaders can read them.
     */
    protected String[] params;

    @Override
    protected String doInBackground(String... params) {
        Logger.d(LOG_TAG, "Running AsyncGetRequest");
        this.params = params;
        return requestData();
    }

    protected abstract String getUrl();

    protected abstract void populateHeaders(final Map<String, Object> headers);

    @Override
    protected HttpResponse getHttpResponse() {

        //Create Url
        final String url = getUrl();
        Logger.d(LOG_TAG, "Requesting data to url: " + url);

        //Populate Headers
        final Map<String, Object> headers = new HashMap<>();
        // Put in before populateHeaders runs, so a subclass that puts the same key replaces this
        // value.
        headers.put("Accept-Encoding", "gzip");
        populateHeaders(headers);
        Logger.d(LOG_TAG, "Headers:" + headers.toString());

        return createHttpGetResponse(url, headers, TIME_OUT);
    }

    /**
     * Public and overridable, so the actual network call can be swapped without changing how the
     * URL and headers are built.
     */
    public HttpResponse createHttpGetResponse(String url, Map<String, Object> headers, int timeout) {
        return HttpClient.iGET(url, timeout, headers);
    }
}
