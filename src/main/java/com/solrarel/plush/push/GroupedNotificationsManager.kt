/*
 * Sets the contract for tracking pushes by group and thread and for keeping group summaries up to
 * date. getInstance hands out one shared PushNotificationsManager.
 */
package com.solrarel.plush.push

import android.content.Context
import com.solrarel.plush.notification2.PushThread
import com.solrarel.plush.model.PushNotification

abstract class GroupedNotificationsManager {
    abstract fun addNotification(id: Int, extras: PushNotification?)
    abstract fun addPushExtras(pushExtras: PushNotification)
    abstract fun clearThread(threadKey: String)
    abstract fun removeNotification(groupKey: String, threadKey: String, id: Int)
    abstract fun getNotifications(group: String): Collection<PushNotification>
    abstract fun getThreads(group: String?): HashMap<String, PushThread>
    abstract fun clearGroup(groupKey: String)
    companion object {
        private var instance: GroupedNotificationsManager? = null
        @JvmStatic
        fun getInstance(context: Context): GroupedNotificationsManager {
            if (instance == null) {
                instance = PushNotificationsManager(context)
            }
            return instance as GroupedNotificationsManager
        }
    }
}
