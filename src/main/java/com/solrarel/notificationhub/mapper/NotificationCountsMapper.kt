package com.solrarel.notificationhub.mapper

import com.solrarel.notificationhub.api.dto.MessageCounts
import com.solrarel.notificationhub.model.NotificationsMeta

class NotificationCountsMapper : Mapper2<MessageCounts?, NotificationsMeta>() {
    /**
     * A null MessageCounts maps to all-zero counts rather than failing.
     */
    override fun map(`in`: MessageCounts?): NotificationsMeta {
        val newCount = `in`?.newCount ?: 0
        val total = `in`?.total ?: 0
        val unseen = `in`?.unseen ?: 0
        return NotificationsMeta(newCount, total, unseen)
    }
}
