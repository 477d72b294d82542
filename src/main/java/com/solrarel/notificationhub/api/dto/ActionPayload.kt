package com.solrarel.notificationhub.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Holds the action string that NotificationItemMapper copies into the action field.
 */
class ActionPayload {
    @SerializedName("value")
    val value: String? = null
}
