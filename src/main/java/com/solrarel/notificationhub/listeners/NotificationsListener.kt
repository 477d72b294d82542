/*
 * Receives a loaded batch of notifications with its meta, both forwarded from
 * notifyNotificationsLoaded, and either may be null.
 */
package com.solrarel.notificationhub.listeners

import com.solrarel.notificationhub.model.Notification2
import com.solrarel.notificationhub.model.NotificationsMeta

interface NotificationsListener {
    fun onNotificationsLoaded(notifications: List<Notification2>?, meta: NotificationsMeta?)
}
