package com.solrarel.notificationhub.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Top-level response; either field stays null when its key is absent from the JSON.
 */
class NotificationsResponse {
    @SerializedName("data")
    val data: List<NotificationItem>? = null

    @SerializedName("meta")
    val meta: MessageCounts? = null
}
