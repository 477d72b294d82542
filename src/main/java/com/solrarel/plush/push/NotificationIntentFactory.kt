/*
 * Abstract maker of the open and dismiss PendingIntents for a notification or group summary.
 * obtainInstance returns one shared DefaultNotificationIntentFactory, created on first use.
 */
package com.solrarel.plush.push

import android.app.PendingIntent
import android.content.Context
import com.solrarel.plush.model.PushNotification

abstract class NotificationIntentFactory {
    /**
     * Only the open side takes chosenDeeplink. isGroup marks a group summary rather than a single
     * push.
     */
    abstract fun createOpenIntent(
        context: Context?,
        id: Int,
        group: String?,
        thread: String?,
        pushExtras: PushNotification?,
        intent: PendingIntent?,
        chosenDeeplink: String?,
        isGroup: Boolean
    ): PendingIntent
    abstract fun createDismissIntent(
        context: Context?,
        id: Int,
        group: String?,
        thread: String?,
        pushExtras: PushNotification?,
        intent: PendingIntent?,
        isGroup: Boolean
    ): PendingIntent
    companion object {
        private var instance: NotificationIntentFactory? = null
        @JvmStatic
        fun obtainInstance(): NotificationIntentFactory {
            if (instance == null) {
                instance = DefaultNotificationIntentFactory()
            }
            return instance as NotificationIntentFactory
        }
    }
}
