/*
 * Parses a raw JSON notifications payload into domain notifications and metadata when the object
 * is constructed. The string is turned into the API DTO through the shared Gson from GsonProvider.
 * The DTO's data list then goes through the item mapper, and its meta object through the counts
 * mapper. Any parse or mapping failure leaves an empty list and a default meta instead of
 * propagating, so callers get a populated object either way.
 */
package com.solrarel.notificationhub.network.response

import com.google.gson.Gson
import com.solrarel.notificationhub.api.dto.MessageCounts
import com.solrarel.notificationhub.api.dto.NotificationItem
import com.solrarel.notificationhub.mapper.Mapper2
import com.solrarel.notificationhub.mapper.NotificationCountsMapper
import com.solrarel.notificationhub.mapper.NotificationItemMapper
import com.solrarel.notificationhub.dispatch.NotificationHub
import com.solrarel.notificationhub.logging.Logger2
import com.solrarel.notificationhub.model.Notification2
import com.solrarel.notificationhub.model.NotificationsMeta
import com.solrarel.notificationhub.network.GsonProvider
import com.solrarel.notificationhub.util.ErrorUtils
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NotificationsResponse(rawResponse: String) {
    var notifications: List<Notification2>
        private set
    var meta: NotificationsMeta
        private set

    init {
        try {
            val gson = GsonProvider.gson
            val response: com.solrarel.notificationhub.api.dto.NotificationsResponse
            // The New Relic instrumentation wrapper is used only when the provider yields a real
            // Gson; otherwise the object's own fromJson is called directly.
            if (gson !is Gson) {
                response = gson.fromJson(rawResponse, com.solrarel.notificationhub.api.dto.NotificationsResponse::class.java)
            } else {
                response =
                    GsonInstrumentation.fromJson(gson, rawResponse, com.solrarel.notificationhub.api.dto.NotificationsResponse::class.java)
            }

            notifications = notificationsConverter.mapAll(response.data)
            meta = metaConverter.map(response.meta)
        } catch (e: Exception) {
            notifications = emptyList()
            meta = NotificationsMeta()

            logger.notifyError(ErrorUtils.getErrorString(e), "NotificationsResponse:NotificationsResponse", "INVALID_NOTIFICATION_RESPONSE")

            Logger2.log("Server returned invalid notification response: \n$rawResponse")
        } catch (e: IncompatibleClassChangeError) {
            notifications = emptyList()
            meta = NotificationsMeta()

            Logger2.log("Cannot parse response: " + Logger2.stackTrace(e))
        } catch (e: AssertionError) {
            notifications = emptyList()
            meta = NotificationsMeta()

            Logger2.log("Cannot parse response: " + Logger2.stackTrace(e))
        }

    }

    /**
     * Each access looks up the hub or builds a new mapper; none of these is cached on the
     * instance.
     */
    val logger: NotificationHub
        get() = NotificationHub.getInstance()

    val notificationsConverter: Mapper2<NotificationItem?, Notification2>
        get() = NotificationItemMapper()

    val metaConverter: Mapper2<MessageCounts?, NotificationsMeta>
        get() = NotificationCountsMapper()
}
