/*
 * Defines the hub's public surface and keeps one process-wide instance in its companion object.
 * configure is the entry point: the first call creates a NotificationHubImpl from the given
 * builder, later calls merge new settings into the existing config, and either way a refresh may
 * start. Subclasses supply storage, tracking and fetch methods that hand back Request2 objects.
 * The dispatch NotificationHub is imported as NotificationTracker because its simple name clashes
 * with this class.
 */
package com.solrarel.notificationhub

import android.content.Context
import com.solrarel.notificationhub.database.NotificationPrefs
import com.solrarel.notificationhub.database.NotificationsDatabase
import com.solrarel.notificationhub.dispatch.NotificationHub as NotificationTracker
import com.solrarel.notificationhub.network.ResponseCallback
import com.solrarel.notificationhub.network.request.Request2
import com.solrarel.notificationhub.network.response.NoContentResponse
import com.solrarel.notificationhub.network.response.NotificationsResponse

abstract class NotificationHub {

    companion object {
        @JvmStatic
        val isInitialized: Boolean get() = instance != null

        /**
         * Passing null makes isInitialized false, so the next configure builds a new hub.
         */
        fun setInstance(hub: NotificationHub?) {
            instance = hub
        }

        @JvmStatic
        fun getCurrentInstance(): NotificationHub? {
            return instance
        }

        val context: Context? get() = instance?.config?.context

        private var instance: NotificationHub? = null

        // Creates the hub on first call, otherwise merges the new settings into the existing config
        @JvmStatic
        fun configure(config: HubConfigBuilder) {
            if (instance == null) {
                setInstance(NotificationHubImpl(config))
            } else {
                getCurrentInstance()?.config?.merge(config)
            }
            // Runs after every configure call whose merged config has refreshOnStartup true; the
            // returned request is discarded.
            if (getCurrentInstance()?.config?.isRefreshOnStartup == true) {
                getCurrentInstance()?.refreshNotifications()
            }
        }

        @JvmStatic
        fun updateConfig(config: HubConfigBuilder) {
            // Settings are merged before onConfigChanged runs, so the subclass sees the new
            // values; on a first call the hub is created and then notified too.
            configure(config)
            getCurrentInstance()?.onConfigChanged()
        }
    }

    abstract val api: NotificationsDatabase

    abstract val store: NotificationPrefs

    abstract val tracker: NotificationTracker

    abstract val config: HubConfigBuilder?

    abstract fun initialize(context: Context)

    abstract fun start()

    abstract fun stop()

    abstract fun fetchNotifications(callback: ResponseCallback<NotificationsResponse>): Request2<*>

    abstract fun fetchNotificationsPage(nextPage: Long?, maxCount: Int?,
        callback: ResponseCallback<NotificationsResponse>?): Request2<*>

    abstract fun fetchNotificationDetails(id: String, source: String,
        callback: ResponseCallback<NoContentResponse>): Request2<*>

    abstract fun refreshNotifications(): Request2<*>

    abstract val notificationCount: Int

    abstract val unreadCount: Int

    protected abstract fun onConfigChanged()
}
