package com.solrarel.notificationhub.mapper

import com.solrarel.notificationhub.api.dto.NotificationItem
import com.solrarel.notificationhub.model.Notification2

class NotificationItemMapper : Mapper2<NotificationItem?, Notification2>() {
    /**
     * Accepts null and fills defaults, though mapAll only passes items that accept lets through.
     */
    override fun map(`in`: NotificationItem?): Notification2 {
        val messageId = `in`?.messageId ?: ""
        val text = `in`?.content?.text ?: ""
        val status = `in`?.status ?: Notification2.STATUS_NEW
        val action = `in`?.content?.action?.value ?: ""
        val image = `in`?.content?.image ?: ""
        // A missing created time becomes the moment of mapping, so it differs on every call.
        val timestamp = `in`?.created ?: System.currentTimeMillis()
        val isRtl = `in`?.rtl ?: false
        return Notification2(messageId, text, deeplink = action, imageUrl = image, status = status, timestamp = timestamp, isRtl = isRtl)
    }

    // Only items with a message id and a text are mapped.
    override fun accept(`in`: NotificationItem?): Boolean {
        return `in` != null && !`in`.messageId.isNullOrBlank() && !`in`.content?.text.isNullOrBlank()
    }
}
