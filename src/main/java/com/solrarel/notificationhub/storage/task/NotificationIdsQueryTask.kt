package com.solrarel.notificationhub.storage.task

import com.solrarel.notificationhub.database.NotificationsDatabase

open class NotificationIdsQueryTask(private val notificationsDB: NotificationsDatabase, private val queryStatuses: Array<String>, callback: BackgroundTask.Callback2<Set<String>>) : BackgroundTask(callback as BackgroundTask.Callback2<MutableSet<out String>>) {
    override fun doInBackground(vararg objects: Any): Set<String> {
        return queryIds(*objects)
    }

    /**
     * Subclasses may override; this default ignores params and queries by the statuses given to
     * the constructor.
     */
    protected open fun queryIds(vararg params: Any): Set<String> {
        return notificationsDB.getUnreadNotificationIds(queryStatuses)
    }
}
