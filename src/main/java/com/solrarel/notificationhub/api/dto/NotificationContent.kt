package com.solrarel.notificationhub.api.dto

import com.google.gson.annotations.SerializedName

/**
 * A null or blank text makes NotificationItemMapper drop the whole item.
 */
class NotificationContent {
    @SerializedName("text")
    val text: String? = null

    @SerializedName("image")
    val image: String? = null

    @SerializedName("action")
    val action: ActionPayload? = null
}
