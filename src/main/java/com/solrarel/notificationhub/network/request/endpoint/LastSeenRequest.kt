/*
 * Endpoint that PUTs an empty body to the base URL with the path segments api, v1, messages and
 * lastseen appended. The reply is reduced to its status code.
 */
package com.solrarel.notificationhub.network.request.endpoint

import android.net.Uri
import com.solrarel.notificationhub.network.request.base.PutRequest
import com.solrarel.notificationhub.network.response.NoContentState

internal open class LastSeenRequest(
        private val baseUrl: String?
) : PutRequest<NoContentState>(NoContentState::class.java) {
    override val body: String
        get() = ""

    override val url: String
        get() {
            // A null or empty base yields an empty URL rather than an exception.
            if (baseUrl.isNullOrEmpty()) {
                return ""
            }
            val uri = Uri.parse(baseUrl)
            val builder = uri.buildUpon()
                    .appendPath("api")
                    .appendPath("v1")
                    .appendPath("messages")
                    .appendPath("lastseen")

            return builder.build().toString()
        }

    /**
     * The body text is ignored; only the code reaches NoContentState.
     */
    override fun parseResponse(responseCode: Int, result: String): NoContentState {
        return NoContentState(responseCode)
    }
}
