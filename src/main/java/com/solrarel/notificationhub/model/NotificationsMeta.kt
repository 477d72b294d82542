/*
 * Holds counts that cannot change. hasNotifications ignores totalCount, so totalCount 5 with
 * newCount 0 and unseenCount 0 gives false.
 */
package com.solrarel.notificationhub.model

data class NotificationsMeta(
    val newCount: Int = 0,
    val totalCount: Int = 0,
    val unseenCount: Int = 0
) {
    val hasNotifications: Boolean
        get() = newCount > 0 || unseenCount > 0
}
