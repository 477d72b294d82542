/*
 * Base for background HTTP requests. execute registers a callback and starts the task, a
 * subclass's doInBackground calls fetch, and fetch runs performRequest and then parseResponse. The
 * onStart and onResult hooks run on the worker thread. onSuccess and onError post to the main
 * thread and notify every registered callback. A companion flag shared by all instances makes
 * fetch return early while another fetch is in flight.
 */
package com.solrarel.notificationhub.network.request.base

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.solrarel.notificationhub.NotificationHub
import com.solrarel.notificationhub.logging.Logger2
import com.solrarel.notificationhub.network.HttpResponse2
import com.solrarel.notificationhub.network.ResponseCallback
import com.solrarel.notificationhub.network.request.Request2
import com.solrarel.notificationhub.dispatch.NotificationHub as NotificationTracker
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import com.newrelic.agent.android.tracing.Trace

internal abstract class BaseAsyncRequest<T> @SuppressWarnings("unchecked", "rawtypes")
constructor(typeParameterClass: Class<T>) : AsyncTask<String, String, String>(), Request2<T>, TraceFieldInterface {
    companion object {

        private var TAG = "BaseAsyncRequest"
        /**
         * Shared by every request; subclasses pass it as the timeout argument to their HTTP send.
         */
        protected var timeout = 30000
        // Shared by all requests: only one fetch runs at a time
        private var running = false
    }

    override fun _nr_setTrace(trace: Trace) {
        try {
            this.trace = trace
        } catch (e: Exception) {

        }

    }

    var trace: Trace? = null

    /**
     * Filled by addCallback and read on the main thread when results are posted.
     */
    protected val callbacks = mutableListOf<ResponseCallback<T>>()

    /**
     * Resolved once, at construction. A null hub gives an empty token and makes storage fall back
     * to the tracker singleton.
     */
    val hub: NotificationHub? = NotificationHub.getCurrentInstance()

    init {
        Logger2.debug(TAG, "Creating Request with return type " + typeParameterClass.simpleName)
    }

    protected val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Passed to every success callback; always empty here.
     */
    protected val source: String
        get() = ""

    private val authToken: String
        get() {
            // Empty when there is no hub or no token, which gives an Authorization value of only
            // "Bearer ".
            return hub?.config?.authenticationToken ?: ""
        }

    protected val storage: NotificationTracker
        get() = hub?.tracker ?: NotificationTracker.getInstance()

    protected val listener get() = hub?.api

    protected val state get() = hub?.store

    /**
     * Runs on the worker thread inside fetch before the request is sent, and only when no other
     * fetch is running.
     */
    open fun onStart() {}

    /**
     * Runs on the worker thread with every parsed response, successful or not, before the success
     * check.
     */
    open fun onResult(responseCode: Int, result: T?) {

    }


    fun onSuccess(result: T) {
        handler.post {
            for (callback in callbacks) {
                callback.onSuccess(result, this@BaseAsyncRequest, source)
            }
        }
    }

    fun onError(errorCode: Int, errorMessage: String) {
        handler.post {
            for (callback in callbacks) {
                callback.onError(errorCode, errorMessage)
            }
        }
    }

    /**
     * A null callback is ignored; the same callback added twice is notified twice.
     */
    open fun addCallback(callback: ResponseCallback<T>?) {
        callback?.let { callbacks.add(it) }
    }

    fun addAuthHeaders(headers: MutableMap<String, Any>) {
        headers["Authorization"] = "Bearer " + authToken
        headers["Content-Type"] = "application/json"
    }

    @SuppressWarnings("unchecked", "all")
    override fun execute(callback: ResponseCallback<T>?) {
        if (callback != null) { addCallback(callback) }
        if (this !is AsyncTask<*, *, *>){
            super.execute(*arrayOf())
        }else{
            AsyncTaskInstrumentation.execute(this, *arrayOf())
        }
    }

    /**
     * Returns the raw body. It returns an empty string, and no callback fires, when another fetch
     * is running; it also returns an empty string after an exception.
     */
    fun fetch(): String {
        Logger2.debug(TAG, "Requesting Data")
        var response = ""

        if (running) {
            return response
        }

        onStart()
        running = true

        var errorCode = 0
        try {
            val httpResponse = performRequest()
            errorCode = httpResponse.code
            response = httpResponse.body ?: ""
            Logger2.debug(TAG, "Response: \n" + response)
            val result = parseResponse(errorCode, response)
            Logger2.debug(TAG, "Response Object: \n" + result)
            onResult(errorCode, result)
            // Example: a 404 with body X is parsed, passed to onResult(404, …), reported as
            // onError(404, X), and X is returned. If parsing that body throws, the catch reports
            // onError(404, "") instead.
            if (!httpResponse.isSuccessful) {
                Logger2.error(TAG, "Error occurred, Error Code: " + errorCode + "\nBody: " + response)
                onError(errorCode, response)
                return response
            }

            onSuccess(result)
        } catch (e: Exception) {
            Logger2.error(TAG, Log.getStackTraceString(e))
            // errorCode is still 0 if performRequest itself threw; otherwise it holds the HTTP
            // code already received.
            onError(errorCode, "")
            return ""
        } finally {
            // Cleared on every exit path, including the early returns, so later requests are not
            // blocked.
            running = false
        }

        return response
    }

    @Throws(Exception::class)
    protected abstract fun performRequest(): HttpResponse2

    protected abstract fun parseResponse(responseCode: Int, result: String): T
}
