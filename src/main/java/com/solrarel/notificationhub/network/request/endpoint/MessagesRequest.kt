/*
 * Endpoint that GETs a page of notifications, optionally before a given id and capped by a limit.
 * On a 200 reply it hands the notifications to the listener and replaces the stored counts with
 * the reply's meta. It then posts a task that notifies the tracker on the main thread.
 */
package com.solrarel.notificationhub.network.request.endpoint

import android.net.Uri
import com.solrarel.notificationhub.model.NotificationsMeta
import com.solrarel.notificationhub.network.request.base.GetRequest
import com.solrarel.notificationhub.network.response.NotificationsResponse

internal open class MessagesRequest(
        private val baseUrl: String?,
        private val beforeId: Long?,
        private val limit: Int?
) : GetRequest<NotificationsResponse>(NotificationsResponse::class.java) {
    companion object {

        /**
         * Receives the badge total and counts read before the store's counts were replaced, so the
         * count and meta notifications fire only on a change.
         */
        internal class ResultDispatchTask(
                private val response: NotificationsResponse,
                private val count: Int,
                private val meta: NotificationsMeta?,
                private val request: MessagesRequest
        ) : Runnable {

            override fun run() {
                request.storage.notifyNotificationsLoaded(response.notifications, response.meta)
                request.storage.notifyBadgeChanged(response.meta.unseenCount)
                val newCount = request.state?.badgeTotal ?: 0
                // Example: a captured total of 3 and a new total of 5 notifies 5; equal totals
                // notify nothing.
                if (newCount != count) request.storage.notifyCountChanged(newCount)
                val newMeta = request.state?.counts
                // Compared with equals, so an equal meta object is not announced again.
                if (newMeta != meta) request.storage.notifyMetaChanged(newMeta)
            }
        }
    }

    override val url: String
        get() {
            if (!baseUrl.isNullOrEmpty()) {
                val uri = Uri.parse(baseUrl)
                val builder = uri.buildUpon()
                        .appendPath("api")
                        .appendPath("v1")
                        .appendPath("messages")

                // Query parameters are added only when non-null. A beforeId of 42 and a limit of
                // 20 give the path api/v1/messages with before=42&limit=20.
                if (beforeId != null) {
                    builder.appendQueryParameter("before", beforeId.toString())
                }
                limit?.let{builder.appendQueryParameter("limit", limit.toString())}
                return builder.build().toString()

            }
            return ""
        }

    override fun parseResponse(responseCode: Int, result: String): NotificationsResponse {
        return NotificationsResponse(result)
    }

    override fun onResult(responseCode: Int, result: NotificationsResponse?) {
        // Other codes leave the store untouched here; fetch still reports non-success codes
        // through onError.
        if (responseCode != 200) return
        result?.let {
            listener?.addNotifications(it.notifications)
            val count = state?.badgeTotal ?: 0
            val meta = state?.counts
            state?.counts = it.meta
            handler.post(ResultDispatchTask(it, count, meta, this))}
    }
}
