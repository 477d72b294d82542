package com.solrarel.notificationhub.api.dto

import com.google.gson.annotations.SerializedName

/**
 * An absent key leaves its count at 0, the same as the mapper's null fallback.
 */
class MessageCounts {
    @SerializedName("new")
    val newCount = 0

    @SerializedName("total")
    val total = 0

    @SerializedName("unseen")
    val unseen = 0
}
