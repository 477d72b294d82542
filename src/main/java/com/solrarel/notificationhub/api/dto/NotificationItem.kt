package com.solrarel.notificationhub.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection; a key absent from the JSON keeps the initial value.
 */
class NotificationItem {
    @SerializedName("messageId")
    val messageId: String? = null

    @SerializedName("content")
    val content: NotificationContent? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("created")
    val created: Long? = null

    @SerializedName("tags")
    val tags: List<String> = ArrayList()

    @SerializedName("rtl")
    val rtl: Boolean? = false
}
