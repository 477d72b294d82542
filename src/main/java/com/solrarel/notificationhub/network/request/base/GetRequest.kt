/*
 * GET variant of the base request. The worker thread checks connectivity and calls fetch, whose
 * performRequest builds gzip and auth headers and sends to the subclass URL with the shared
 * timeout.
 */
package com.solrarel.notificationhub.network.request.base

import com.solrarel.notificationhub.NotificationHub
import com.solrarel.notificationhub.logging.Logger2
import com.solrarel.notificationhub.network.HttpClient
import com.solrarel.notificationhub.network.HttpResponse2
import com.solrarel.notificationhub.util.NetworkUtils2

internal abstract class GetRequest<T> constructor(typeParameterClass: Class<T>) : BaseAsyncRequest<T>(typeParameterClass) {
    companion object {

        private val TAG = GetRequest::class.java.simpleName
    }

    /**
     * Runs on the worker thread; its return value becomes the task result.
     */
    public override fun doInBackground(vararg params: String?): String? {
        return executeRequest(*params)
    }

    protected open fun executeRequest(vararg params: String?): String? {
        Logger2.debug(TAG, "Running AsyncGetRequest")
        // With no network the task returns null and no callback is notified.
        return if (NetworkUtils2.isNetworkAvailable(NotificationHub.context)) {
            Logger2.debug(TAG, "Has connectivity")
            fetch()
        } else {
            Logger2.info(TAG, "Check your connection")
            null
        }
    }

    @Throws(Exception::class)
    public override fun performRequest(): HttpResponse2 {
        val url = url
        Logger2.debug(TAG, "Requesting data to url: $url")
        val headers = HashMap<String, Any>()

        // Set before the auth headers, which add Authorization and Content-Type.
        headers["Accept-Encoding"] = "gzip"
        super.addAuthHeaders(headers)
        // The bearer token is kept out of the log
        Logger2.info(TAG, "Headers:", headers.filterKeys { it != "Authorization" })
        return sendGet(url, headers, timeout)
    }

    @Throws(Exception::class)
    fun sendGet(url: String, headers: Map<String, Any>, timeout: Int): HttpResponse2 {
        return HttpClient.iGET(url, timeout, headers)
    }
}
