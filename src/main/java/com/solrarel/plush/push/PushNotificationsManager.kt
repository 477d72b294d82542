/*
 * Keeps in-memory state for grouped push notifications and posts or cancels their group summaries
 * through NotificationManager. addNotification records a push under its group and a (thread, id)
 * key, then calls updateSummary, which rebuilds the summary from every entry in the group.
 * Summaries use the group key as tag and id 0, while thread notifications use group plus thread as
 * tag and id 1. A second map, filled by addPushExtras, gathers content lines into PushThread
 * objects per group; clearThread and clearGroup prune both maps.
 */
package com.solrarel.plush.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.util.Pair
import com.solrarel.plush.Plush
import com.solrarel.plush.notification2.PushNotificationBuilder
import com.solrarel.plush.notification2.PushThread
import com.solrarel.plush.listener.ListenerRegistry
import com.solrarel.plush.log.PlushLogger
import com.solrarel.plush.model.PushNotification

open class PushNotificationsManager : GroupedNotificationsManager {

    private val context: Context
    private val notificationManager: NotificationManager
    private val factory: PushNotificationBuilder?

    private val plushFactory: PushNotificationBuilder? by lazy {
        // Resolved once, at the first summary build, and a null result stays cached as null for
        // the life of this manager.
        factory ?: Plush.getInstance().config?.getLayoutRegistry()
    }

    /**
     * Maps a group key to an ordered map keyed by (thread key, notification id).
     */
    private val groupedNotifications: HashMap<String, HashMap<Pair<String, Int>, PushNotification>>
    /**
     * Maps a group key to a thread key to the PushThread holding its content lines.
     */
    private val threads: HashMap<String, HashMap<String, PushThread>>

    constructor(
        context: Context,
        notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
        factory: PushNotificationBuilder? = null
    ) {
        this.context = context
        this.notificationManager = notificationManager
        this.factory = factory

        groupedNotifications = HashMap<String, HashMap<Pair<String, Int>, PushNotification>>()
        threads = HashMap<String, HashMap<String, PushThread>>()
    }

    override fun addNotification(id: Int, extras: PushNotification?) {
        // Null extras do nothing, and null keys fall back to the empty key, which updateSummary
        // ignores.
        val groupID = extras?.groupKey ?: ""
        val threadID = extras?.threadKey ?: ""

        extras?.let {
            val group =
                if (groupedNotifications.containsKey(groupID)) groupedNotifications[groupID]!! else LinkedHashMap()

            // A repeated (thread, id) pair replaces the earlier push and keeps its original
            // position.
            group[Pair(threadID, id)] = it
            groupedNotifications[groupID] = group

            updateSummary(groupID)
        }
    }

    override fun removeNotification(groupKey: String, threadKey: String, id: Int) {
        if (groupedNotifications.containsKey(groupKey)) {
            val group = groupedNotifications[groupKey]!!
            group.remove(Pair(threadKey, id))

            if (group.size > 0) {
                groupedNotifications[groupKey] = group
            } else {
                groupedNotifications.remove(groupKey)
            }
        }
        // Cancels tag group plus thread with id 1, whatever the id argument is; updateSummary then
        // cancels the summary if the group is now empty.
        notificationManager.cancel(groupKey + threadKey, 1)
        updateSummary(groupKey)
    }

    override fun getNotifications(group: String): Collection<PushNotification> {
        return if (groupedNotifications.containsKey(group)) groupedNotifications[group]!!.values else emptyList()
    }

    /**
     * Drops both maps for the group, so updateSummary finds no entries and cancels the summary;
     * single notifications are not cancelled here.
     */
    override fun clearGroup(groupKey: String) {
        groupedNotifications.remove(groupKey)
        if (threads.containsKey(groupKey)) {
            threads.remove(groupKey)
        }
        updateSummary(groupKey)
    }

    override fun addPushExtras(pushExtras: PushNotification) {
        val threadID = pushExtras.threadKey ?: ""
        val groupID = pushExtras.groupKey ?: ""

        // Only pushes with a thread key are tracked. The thread is made on first sight, then each
        // push adds its content line and sets the title to the group key.
        if (!threadID.isEmpty()) {
            if (!threads.containsKey(groupID)) {
                threads[groupID] = HashMap()
            }
            if (!threads[groupID]!!.containsKey(threadID)) {
                threads[groupID]!![threadID] = PushThread(threadID)
            }
            val thread = threads[groupID]!![threadID]
            thread?.addLine(pushExtras.content)
            thread?.setTitle(pushExtras.groupKey)
        }
    }

    /**
     * Removes the thread from every group that holds it and cancels its notification. Groups left
     * without threads are dropped through the iterator, which avoids a
     * ConcurrentModificationException.
     */
    override fun clearThread(threadKey: String) {
        val iterator = threads.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val groupID = entry.key
            val values = entry.value
            if (values.containsKey(threadKey)) {
                values.remove(threadKey)
                // Thread notifications are tagged with group + thread and use id 1; the group summary uses id 0.
                notificationManager.cancel(groupID + threadKey, 1)
                if (groupedNotifications.containsKey(groupID)) {
                    // Only the entry with id 1 is removed, so entries for this thread under other
                    // ids stay.
                    groupedNotifications[groupID]?.remove(Pair(threadKey, 1))
                    if (groupedNotifications[groupID] == null || groupedNotifications[groupID]!!.isEmpty()) {
                        groupedNotifications.remove(groupID)
                        notificationManager.cancel(groupID, 0)
                    }
                }
            }
            if (values.isEmpty()) {
                iterator.remove()
            }
        }
    }

    override fun getThreads(group: String?): HashMap<String, PushThread> {
        // Returns the map held in state, not a copy, so changes by callers alter it; unknown
        // groups get a fresh empty map.
        return threads[group ?: ""] ?: HashMap()
    }

    /**
     * Builds the summary from a snapshot of the group's entries. If the builder throws, the error
     * goes to the listener registry and nothing is posted, so any earlier summary stays.
     */
    open fun updateSummary(groupKey: String?) {
        if (groupKey != null && groupKey.isNotEmpty()) {
            if (groupedNotifications.containsKey(groupKey) && groupedNotifications[groupKey]!!.isNotEmpty()) {
                val summaryRunningList: MutableList<PushNotification> =
                    ArrayList(groupedNotifications[groupKey]!!.values)
                var summary: Notification? = null
                try {
                    summary = plushFactory?.buildGroupSummary(summaryRunningList, 0, groupKey)
                } catch (exception: Exception) {
                    publisher.notifyString(
                        PlushLogger.getStackTrace(exception),
                        "IncomingPushRunnable::run",
                        "CREATE_SUMMARY_NOTIFICATION_ERROR"
                    )
                }
                if (summary != null) {
                    // The builder's own contentIntent is wrapped inside ours as the user intent.
                    // The deeplink comes from the newest entry: with entries [A, B], B.groupAction
                    // is used.
                    summary.contentIntent = NotificationIntentFactory.obtainInstance().createOpenIntent(
                        context,
                        0,
                        groupKey,
                        null,
                        null,
                        summary.contentIntent,
                        summaryRunningList.lastOrNull()?.groupAction ?: null,
                        true
                    )
                    summary.deleteIntent =
                        NotificationIntentFactory.obtainInstance()
                            .createDismissIntent(
                                context,
                                0,
                                groupKey,
                                null,
                                null,
                                summary.deleteIntent,
                                true
                            )
                    notificationManager.notify(groupKey, 0, summary)
                }
            } else {
                notificationManager.cancel(groupKey, 0)
            }
        }
    }

    /**
     * Looked up on each access rather than cached.
     */
    val publisher: ListenerRegistry
        get() = ListenerRegistry.getInstance()
}
