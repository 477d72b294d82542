/*
 * Works as one shared event hub for notification data. Callers get the hub from getInstance,
 * register listeners for each event kind, then call the notify methods. Each notify method calls
 * every listener of that kind on the caller's thread, in the order the listeners were registered.
 * A listener that throws passes the exception to the notify caller, and the listeners after it are
 * not called. intercept differs from the rest because it collects a Boolean answer instead of only
 * broadcasting.
 */
package com.solrarel.notificationhub.dispatch

import com.solrarel.notificationhub.listeners.BadgeListener
import com.solrarel.notificationhub.listeners.ClearListener
import com.solrarel.notificationhub.listeners.CountListener
import com.solrarel.notificationhub.listeners.ErrorListener
import com.solrarel.notificationhub.listeners.IdsListener
import com.solrarel.notificationhub.listeners.InterceptListener
import com.solrarel.notificationhub.listeners.MetaListener
import com.solrarel.notificationhub.listeners.NotificationsListener
import com.solrarel.notificationhub.listeners.StateListener
import com.solrarel.notificationhub.listeners.StatusListener
import com.solrarel.notificationhub.model.Notification2
import com.solrarel.notificationhub.model.NotificationsMeta
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Constructing a hub directly gives a separate instance with its own empty listener lists,
 * unconnected to the one getInstance returns.
 */
open class NotificationHub {

    /**
     * Each event kind has its own list. Iteration works on a snapshot, so a listener added or
     * removed during a notify pass only affects later passes.
     */
    private val interceptListeners = CopyOnWriteArrayList<InterceptListener>()
    private val stateListeners = CopyOnWriteArrayList<StateListener>()
    private val clearListeners = CopyOnWriteArrayList<ClearListener>()
    private val countListeners = CopyOnWriteArrayList<CountListener>()
    private val errorListeners = CopyOnWriteArrayList<ErrorListener>()
    private val notificationsListeners = CopyOnWriteArrayList<NotificationsListener>()
    private val badgeListeners = CopyOnWriteArrayList<BadgeListener>()
    private val statusListeners = CopyOnWriteArrayList<StatusListener>()
    private val metaListeners = CopyOnWriteArrayList<MetaListener>()
    private val idsListeners = CopyOnWriteArrayList<IdsListener>()

    /**
     * Duplicates are kept, so registering the same listener twice makes it receive every event
     * twice.
     */
    fun addInterceptListener(listener: InterceptListener) {
        interceptListeners.add(listener)
    }

    fun addStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }

    fun addCountListener(listener: CountListener) {
        countListeners.add(listener)
    }

    fun addErrorListener(listener: ErrorListener) {
        errorListeners.add(listener)
    }

    fun addNotificationsListener(listener: NotificationsListener) {
        notificationsListeners.add(listener)
    }

    fun addStatusListener(listener: StatusListener) {
        statusListeners.add(listener)
    }

    fun addIdsListener(listener: IdsListener) {
        idsListeners.add(listener)
    }

    /**
     * Removes only the first entry equal to the listener, and a listener that was never added is
     * ignored.
     */
    fun removeInterceptListener(listener: InterceptListener) {
        interceptListeners.remove(listener)
    }

    fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    fun removeCountListener(listener: CountListener) {
        countListeners.remove(listener)
    }

    fun removeNotificationsListener(listener: NotificationsListener) {
        notificationsListeners.remove(listener)
    }

    fun removeStatusListener(listener: StatusListener) {
        statusListeners.remove(listener)
    }

    // Every listener is asked; true if any of them handled the text.
    fun intercept(text: String?): Boolean =
        interceptListeners.fold(false) { acc, l -> acc or l.onIntercept(text) }

    fun notifyStateRefreshed() {
        stateListeners.forEach { it.onStateRefreshed() }
    }

    /**
     * Both state callbacks go to the same list, and state is forwarded as given, null included.
     */
    fun notifyStateChanged(state: String?) {
        stateListeners.forEach { it.onStateChanged(state) }
    }

    fun notifyClear() {
        clearListeners.forEach { it.onClear() }
    }

    fun notifyCountChanged(count: Int) {
        countListeners.forEach { it.onCountChanged(count) }
    }

    /**
     * Arguments map by position onto onError(error, method, error2): stackTrace becomes error and
     * errorName becomes error2.
     */
    fun notifyError(stackTrace: String, methodName: String, errorName: String) {
        errorListeners.forEach { it.onError(stackTrace, methodName, errorName) }
    }

    fun notifyNotificationsLoaded(notifications: List<Notification2>?, meta: NotificationsMeta?) {
        notificationsListeners.forEach { it.onNotificationsLoaded(notifications, meta) }
    }
    fun notifyBadgeChanged(count: Int) {
        badgeListeners.forEach { it.onBadgeChanged(count) }
    }

    /**
     * The same map object reaches each listener in turn, so a change one listener makes is seen by
     * the listeners after it.
     */
    fun notifyStatusChanged(notificationStatuses: HashMap<String, String>, fullSync: Boolean) {
        statusListeners.forEach { it.onStatusChanged(notificationStatuses, fullSync) }
    }

    /**
     * A null meta notifies no one, so MetaListener always receives a non-null NotificationsMeta.
     */
    fun notifyMetaChanged(meta: NotificationsMeta?) {
        meta?.let { m -> metaListeners.forEach { it.onMetaChanged(m) } }
    }

    fun notifyIdsChanged(notificationIds: Collection<String>) {
        idsListeners.forEach { it.onIdsChanged(notificationIds) }
    }

    companion object {
        /**
         * Created on the first getInstance call and never replaced afterwards.
         */
        private var instance: NotificationHub? = null

        /**
         * Lets Java call NotificationHub.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance(): NotificationHub =
            instance ?: synchronized(this) {
                // Checking again inside the lock means two threads that both saw null still create
                // only one hub.
                instance ?: NotificationHub().also { instance = it }
            }
    }
}
