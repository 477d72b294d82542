/*
 * Endpoint that PUTs a map of notification ids to the base URL's api/v1/messages path. Before
 * sending, it marks the ids read locally and posts status and count updates. After a reply whose
 * isNoContent is true, it posts a status change with false and reloads the first page.
 */
package com.solrarel.notificationhub.network.request.endpoint

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.solrarel.notificationhub.network.GsonProvider
import com.solrarel.notificationhub.network.request.base.PutRequest
import com.solrarel.notificationhub.network.response.NoContentResponse

internal open class MarkReadRequest(
        private val baseUrl: String?,
        val notificationIds: HashMap<String, String>
) : PutRequest<NoContentResponse>(NoContentResponse::class.java) {

    companion object {

        private var pathSegment = "messages"
    }

    private val gson: Gson = GsonProvider.gson

    override val body: String
        get() {
            // Example: the map {"a": "x"} serializes to {"status":{"a":"x"}}.
            val requestData = StatusBody(notificationIds)
            return gson.toJson(requestData)
        }

    override val url: String
        get() {
            if (baseUrl.isNullOrEmpty()) {
                return ""
            }
            val uri = Uri.parse(baseUrl)
            val builder = uri.buildUpon()
                    .appendPath("api")
                    .appendPath("v1")
                    .appendPath(pathSegment)

            return builder.build().toString()
        }

    /**
     * Runs on the worker thread before the PUT, so the local change and its notifications do not
     * wait for the server.
     */
    override fun onStart() {
        listener?.markNotificationsAsRead(notificationIds)
        handler.post {
            storage.notifyStatusChanged(notificationIds, true)
            storage.notifyCountChanged(state?.badgeTotal ?: 0)
        }
    }

    /**
     * Runs for any status code; only the isNoContent flag decides, and a null result does nothing.
     */
    override fun onResult(responseCode: Int, result: NoContentResponse?) {
        result?.let { if (it.isNoContent){
            handler.post {
                storage.notifyStatusChanged(notificationIds, false)
                hub?.fetchNotificationsPage(null, 0, null)
            }
        } }
    }
    override fun parseResponse(responseCode: Int, result: String): NoContentResponse {
        return NoContentResponse(responseCode)
    }

    /**
     * Wraps the map so Gson writes it under the key status.
     */
    class StatusBody(notificationIds: Map<String, String?>) {

        @SerializedName("status")
        private val status: Map<String, String?> = notificationIds

    }
}
