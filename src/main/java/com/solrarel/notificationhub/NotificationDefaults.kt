/*
 * Groups the fallback values HubConfig's getters return and the per-status cell colour sets. The
 * var fields can be reassigned at runtime, and since HubConfig reads them on every getter call, a
 * change applies to any config lacking that key.
 */
package com.solrarel.notificationhub

import com.solrarel.notificationhub.model.Notification2
import com.solrarel.notificationhub.views.emptystate.EmptyStateConfig

// Fallback values used when a setting is missing from the configuration
object NotificationDefaults {
    @JvmField var DEFAULT_BASE_URL = ""
    @JvmField val DEFAULT_ACTIVITY_XML = R.layout.nh_default_notification_activity
    @JvmField val DEFAULT_FRAGMENT_XML = R.layout.nh_default_notification_fragment
    @JvmField val DEFAULT_CELL_XML = R.layout.nh_default_notification_cell
    @JvmField val DEFAULT_CELL_XML_RTL = R.layout.nh_default_notification_cell_rtl
    @JvmField val DEFAULT_EMPTY_XML = R.layout.nh_default_empty_layout
    @JvmField val DEFAULT_CELL_DIVIDER_COLOR = R.color.nh_default_divider_color
    @JvmField val DEFAULT_CELL_DIVIDER_HEIGHT = R.dimen.nh_default_divider_size
    /**
     * 0 makes HubConfig.getDefaultDrawable fall back to the application icon.
     */
    const val DEFAULT_IMAGE_RES = 0
    @JvmField var DEFAULT_DEEPLINK = ""
    @JvmField var DEFAULT_MARK_ALL_SEEN = true
    @JvmField var DEFAULT_CIRCULAR_ICON = true
    @JvmField var DEFAULT_REFRESH_ON_STARTUP = true

    /**
     * The three status configs share text and button colours and differ only in background colour.
     */
    @JvmField val DEFAULT_UNSEEN_CELL_CONFIG
            = EmptyStateConfig(R.color.nh_default_background_new, R.color.nh_default_text_color, 0,
        buttonRes = R.color.nh_default_subtext_color)

    @JvmField val DEFAULT_UNREAD_CELL_CONFIG
            = EmptyStateConfig(R.color.nh_default_background_seen, R.color.nh_default_text_color, 0,
        buttonRes = R.color.nh_default_subtext_color)

    @JvmField val DEFAULT_READ_CELL_CONFIG
            = EmptyStateConfig(R.color.nh_default_background_opened, R.color.nh_default_text_color, 0,
        buttonRes = R.color.nh_default_subtext_color)

    /**
     * Same status mapping as HubConfig.getCellConfig but ignores any configured overrides; an
     * unknown status gets a new EmptyStateConfig.
     */
    @JvmStatic
    fun getCellConfigForStatus(status: String): EmptyStateConfig {
        return when (status) {
            Notification2.STATUS_NEW -> DEFAULT_UNSEEN_CELL_CONFIG
            Notification2.STATUS_SEEN -> DEFAULT_UNREAD_CELL_CONFIG
            Notification2.STATUS_OPENED -> DEFAULT_READ_CELL_CONFIG
            else -> EmptyStateConfig()
        }
    }
}
