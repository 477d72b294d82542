/*
 * Base for one-shot network tasks whose requestData runs on the worker thread and sends the
 * outcome to an optional Callback. The order is onPreExecuteRequest, getHttpResponse, saveEtag
 * when the response carries an ETag, and then one of three outcomes: createResponse plus onSuccess
 * for 2xx codes, onError for other codes except 304, or onError for any thrown exception. A static
 * EXECUTING flag is shared by every instance of every subclass, so a call returns an empty string
 * while another request is running.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.requests;

import android.os.AsyncTask;

import com.solrarel.clm.clm_android_ninja_base.common.Callback;
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class BaseAsyncRequest<T> extends AsyncTask<String, String, String> {

    protected static final String TAG = "BaseAsyncRequest";
    protected static final int TIME_OUT = 30000;

    /**
     * Static, so one running request blocks all request types, not only instances of the same
     * class.
     */
    protected static boolean EXECUTING = false;

    protected String extraParams;
    protected Callback<T> callback;

    protected abstract void onPreExecuteRequest();

    protected abstract HttpResponse getHttpResponse();

    protected abstract T createResponse(int httpCode, String responseBody);

    protected void saveEtag(String eTag) {
    }

    /**
     * Make a request to a given URL
     * return a String with the server's response body, or an error description
     */
    protected String requestData() {

        Logger.d(TAG, "Requesting Data");
        // A request that arrives while another is running skips the pre-execute hook and both
        // callbacks and returns "".
        if (EXECUTING) {
            return "";
        }

        onPreExecuteRequest();
        EXECUTING = true;
        String responseString = "";
        try {
            HttpResponse httpResponse = getHttpResponse();
            int httpCode = httpResponse.getCode();
            String stringResult = httpResponse.getContent();
            // A null body becomes "", so neither the error message nor createResponse ever sees
            // null.
            responseString = stringResult != null ? stringResult : "";
            // Checked before the success test, so ETags from 304 and error responses are saved as
            // well.
            if (httpResponse.containsEtag()) {
                saveEtag(httpResponse.getEtag());
            }
            if (!httpResponse.isSuccess()) {
                // A 304 is not treated as an error: no callback is fired and the body, usually
                // empty, is returned.
                if (!httpResponse.notModified()){
                    String errorMsg = "Error occurred, Error Code: " + httpCode + "\nBody: " + responseString;
                    Logger.e(TAG, errorMsg);
                    sendErrorCallback(new Exception(errorMsg));
                }

                return responseString;
            }

            // An exception thrown by createResponse or by onSuccess lands in the catch block, so
            // onError can follow a failed parse or a failing success handler.
            T response = createResponse(httpCode, responseString);
            sendCallback(response);
        } catch (Exception e) {
            Logger.e(TAG, e);
            responseString = StringUtils.getErrorString(e);
            sendErrorCallback(e);
        } finally {
            // Runs on both the normal and the exception path, so a failed request never blocks
            // later ones.
            EXECUTING = false;
        }

        return responseString;
    }

    /**
     * The callback is optional; when it is null, results and errors are simply dropped.
     */
    protected void sendErrorCallback(Exception e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    protected void sendCallback(T response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

}
