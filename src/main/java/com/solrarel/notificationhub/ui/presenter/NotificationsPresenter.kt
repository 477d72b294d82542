/*
 * Drives a notifications list screen. It fetches through the data source, owns the adapter, and
 * listens to the publisher hub for status and notification changes while started. Results of both
 * fetch kinds arrive in loadCallback, which clears the paging flag, toggles the empty view and
 * refreshes the adapter. Ids of new notifications are batched and handed to the hub on pause. A
 * null data source disables loading, paging and the adapter.
 */
package com.solrarel.notificationhub.ui.presenter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.solrarel.notificationhub.HubConfigBuilder
import com.solrarel.notificationhub.database.NotificationPrefs
import com.solrarel.notificationhub.dispatch.NotificationHub
import com.solrarel.notificationhub.listeners.NotificationsListener
import com.solrarel.notificationhub.listeners.StatusListener
import com.solrarel.notificationhub.logging.Logger2
import com.solrarel.notificationhub.model.Notification2
import com.solrarel.notificationhub.model.NotificationsMeta
import com.solrarel.notificationhub.network.ResponseCallback
import com.solrarel.notificationhub.network.request.base.BaseAsyncRequest
import com.solrarel.notificationhub.network.response.NotificationsResponse
import com.solrarel.notificationhub.ui.PagedListView
import com.solrarel.notificationhub.views.NotificationsView
import com.solrarel.notificationhub.views.adapters.NotificationsAdapter

class NotificationsPresenter(private val dataSource: com.solrarel.notificationhub.NotificationHub?,
                             private val publisher: NotificationHub,
                             val view: NotificationsView) : NotificationsListener, StatusListener, PagedListView, NotificationsAdapter.NotificationListener {
    /**
     * Created by ensureListView and reused afterwards; it stays null while there is no data
     * source.
     */
    private var listView: NotificationsAdapter? = null

    /**
     * Set when a page request starts and cleared by either callback outcome, so onScroll issues at
     * most one page request at a time.
     */
    private var loadingInProgress: Boolean = false
    /**
     * Ids reported as new, collected until the next onPause flushes them to the hub.
     */
    private var pendingIds: HashSet<String>

    override val adapter: RecyclerView.Adapter<*>?
        get() = ensureListView()

    constructor(view: NotificationsView) : this(com.solrarel.notificationhub.NotificationHub.getCurrentInstance(), NotificationHub.getInstance(), view)

    init {
        this.pendingIds = HashSet()
    }

    /**
     * Listeners added here are removed in onStop, so hub callbacks only arrive between the two
     * calls.
     */
    override fun onStart(bundle: Bundle?) {
        publisher.addStatusListener(this)
        publisher.addNotificationsListener(this)
    }

    override fun onCreate(bundle: Bundle?) {
        // A null bundle means a fresh creation rather than a restore, so only then is the hub told
        // the state was refreshed.
        if (bundle == null) {
            publisher.notifyStateRefreshed()
        }

        loadNotifications()
    }

    override fun onPause() {
        if (!pendingIds.isEmpty()) {
            // A copy is sent because the set is cleared right after.
            publisher.notifyIdsChanged(HashSet<String>(pendingIds))

            pendingIds.clear()
        }
    }

    override fun onStop() {
        publisher.removeStatusListener(this)
        publisher.removeNotificationsListener(this)
    }

    override fun onStatusChanged(statuses: HashMap<String, String>, complete: Boolean) {
        // Only the new or opened status values trigger an adapter refresh.
        if (statuses.containsValue(Notification2.STATUS_NEW) || statuses.containsValue(Notification2.STATUS_OPENED)) {
            if (listView != null) {
                listView!!.refresh()
            }
        }
    }

    override fun onNotificationsLoaded(notifications: List<Notification2>?, meta: NotificationsMeta?) {
        // When notifications are present and automatic mark-all-as-seen is enabled in the config,
        // the data source's start is called.
        if (meta != null && meta.hasNotifications) {
            val config = session
            if (config != null && config.isMarkAllAsSeenAutomatically && dataSource != null) {
                dataSource!!.start()
            }
        }
    }

    override fun onNotificationUpdated(notification: Notification2?) {
        if (notification != null && notification.isNew) {
            val id = notification.id

            if (id != null) {
                pendingIds.add(id)
            }
        }
    }

    override fun loadNotifications() {
        if (dataSource != null) {
            dataSource!!.fetchNotifications(loadCallback)
        }
    }

    /**
     * Requests the page before the last loaded item. Example: with 20 items, 16 visible and 30
     * messages stored, 20 is not above 21 and 30 exceeds 20, so the page before item 19's
     * timestamp is fetched.
     */
    override fun onScroll(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (loadingInProgress)
            return

        // Nothing loads when the first visible index is at or past the item count, for example an
        // empty list at index 0.
        if (firstVisibleItem >= totalItemCount) {
            return
        }

        // Only allow loading new items if the user is near the end of the list
        if (totalItemCount > visibleItemCount + 5) {
            return
        }

        val storage = notificationStore
        // Without a store the total is -1, which is below any item count, so paging stops.
        val totalMessages = storage?.totalMessagesCount ?: -1

        if (totalMessages > totalItemCount) {
            var oldestTimestamp: Long = 0
            val adapter = ensureListView()
            val notification = adapter?.getItem(totalItemCount - 1) as Notification2?

            if (notification != null) {
                oldestTimestamp = notification.timestamp
            }

            // A zero timestamp, including one from a missing item, skips the request, so the flag
            // is not left set.
            if (oldestTimestamp != 0L && dataSource != null) {
                dataSource!!.fetchNotificationsPage(notification?.timestamp, null, loadCallback)
                loadingInProgress = true
            }
        }
    }

    fun ensureListView(): NotificationsAdapter? {
        // Keeps an existing adapter and creates one only when it is absent and a data source
        // exists; the listener is set again on every call.
        listView = if (dataSource != null) listView ?: NotificationsAdapter(view.getContext()) else null
        if (listView != null) {
            listView?.setListener(this)
        }

        return listView
    }

    private val notificationStore: NotificationPrefs?
        get() = if (dataSource != null) dataSource!!.store else null

    private val session: HubConfigBuilder?
        get() = if (dataSource != null) dataSource!!.config else null

    /**
     * Shared by the first load and by page loads; both outcomes return early once the view is no
     * longer added.
     */
    private val loadCallback: ResponseCallback<NotificationsResponse> = object : ResponseCallback<NotificationsResponse> {
        override fun onSuccess(response: NotificationsResponse, asyncRequest: BaseAsyncRequest<NotificationsResponse>, extraParams: String) {
            if (!view.isAdded()) {
                return
            }

            loadingInProgress = false

            // Display "No notifications view" if there is 0 notifications
            val storage = notificationStore
            // A missing store counts as zero messages, which shows the empty view.
            val messagesCount = storage?.totalMessagesCount ?: 0

            view.showEmpty(messagesCount == 0)

            listView?.refresh()

            view.setRefreshing(false)
        }

        // Unlike onSuccess, the adapter is not refreshed on error.
        override fun onError(code: Int, errorMessage: String) {
            if (!view.isAdded()) {
                return
            }

            Logger2.log("Error getting latest notifications from server")

            loadingInProgress = false

            // Display "No notifications view" if there is 0 notifications
            val storage = notificationStore
            val messagesCount = storage?.totalMessagesCount ?: 0

            view.showEmpty(messagesCount == 0)

            view.setRefreshing(false)
        }
    }
}
