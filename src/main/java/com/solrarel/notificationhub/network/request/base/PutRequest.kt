/*
 * PUT variant of the base request. After a connectivity check the worker thread runs fetch, and
 * performRequest sends the subclass body to the subclass URL with auth headers and the shared
 * timeout.
 */
package com.solrarel.notificationhub.network.request.base

import com.solrarel.notificationhub.NotificationHub
import com.solrarel.notificationhub.logging.Logger2
import com.solrarel.notificationhub.network.HttpClient
import com.solrarel.notificationhub.network.HttpResponse2
import com.solrarel.notificationhub.util.NetworkUtils2

internal abstract class PutRequest<T> constructor(typeParameterClass: Class<T>) : BaseAsyncRequest<T>(typeParameterClass) {
    companion object {

        private var TAG = "AsyncPostRequest"
    }

    /**
     * Payload supplied by each endpoint and read once per send.
     */
    abstract val body: String

    public override fun doInBackground(vararg params: String?): String? {
        return executeRequest(*params)
    }

    protected open fun executeRequest(vararg params: String?): String? {
        // With no network this returns null without calling fetch, so no callback fires.
        return if (NetworkUtils2.isNetworkAvailable(NotificationHub.context)) {
            fetch()
        } else {
            null
        }
    }

    @Throws(Exception::class)
    override fun performRequest(): HttpResponse2 {
        val url = url
        // Copied to a local so the logged body and the sent body come from one read of the getter.
        val body = body
        Logger2.debug(TAG, "Putting data to url: $url")
        Logger2.debug(TAG, "Put body: $body")

        val headers = HashMap<String, Any>()
        super.addAuthHeaders(headers)
        // The bearer token is kept out of the log
        Logger2.info(TAG, "Headers:", headers.filterKeys { it != "Authorization" })
        return sendPut(url, body, headers, timeout)
    }

    @Throws(Exception::class)
    protected fun sendPut(url: String, body: String, headers: Map<String, Any>, timeout: Int): HttpResponse2 {
        return HttpClient.iPUT(url, body, headers, timeout)
    }
}
