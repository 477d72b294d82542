/*
 * Holds the hub's settings in one string-keyed map and exposes each as a typed property that reads
 * the map on every call. Each getter casts its entry with as? and falls back to the matching
 * NotificationDefaults value when the key is absent or holds another type, so a wrong type is
 * treated like a missing setting. HubConfigBuilder writes the same keys, and NotificationHub reads
 * the result after merging. resources and packageManager are open and are the only route
 * getDefaultDrawable takes to Android resources, so a subclass can replace both.
 */
package com.solrarel.notificationhub

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_ACTIVITY_XML
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_BASE_URL
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_CELL_DIVIDER_COLOR
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_CELL_DIVIDER_HEIGHT
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_CELL_XML
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_CELL_XML_RTL
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_CIRCULAR_ICON
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_DEEPLINK
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_EMPTY_XML
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_FRAGMENT_XML
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_IMAGE_RES
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_MARK_ALL_SEEN
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_READ_CELL_CONFIG
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_REFRESH_ON_STARTUP
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_UNREAD_CELL_CONFIG
import com.solrarel.notificationhub.NotificationDefaults.DEFAULT_UNSEEN_CELL_CONFIG
import com.solrarel.notificationhub.logging.Logger2
import com.solrarel.notificationhub.model.Notification2
import com.solrarel.notificationhub.views.emptystate.EmptyStateConfig

open class HubConfig(val context: Context) {

    /**
     * Keys here must match the literal strings used by HubConfigBuilder's setters; a key spelt
     * differently is never read and the getter returns its default. Values are read live, so a
     * change shows up on the next property access.
     */
    val settings: MutableMap<String, Any> = HashMap()

    val baseUrl: String get() {
        // For example settings["baseUrl"] = 42 fails the String cast and the getter returns
        // DEFAULT_BASE_URL.
        return settings["baseUrl"] as? String ?: DEFAULT_BASE_URL
    }

    val customXml: Int get() {
        return settings["customXml"] as? Int ?: DEFAULT_ACTIVITY_XML
    } 

    val customFragmentXml: Int get() {
        return settings["customFragmentXml"] as? Int ?: DEFAULT_FRAGMENT_XML
    }

    /**
     * Reads a separate key per direction, so setting only customCellXml leaves RTL cells on
     * DEFAULT_CELL_XML_RTL.
     */
    fun getCellXml(isRtl: Boolean): Int {
        val result = if (isRtl) {
            settings["customCellXmlRtl"] as? Int ?: DEFAULT_CELL_XML_RTL
        } else {
            settings["customCellXml"] as? Int ?: DEFAULT_CELL_XML
        }
        // A layout id of 0 means "not set", so fall back to the default for the direction
        return if (result != 0) {
            result
        } else if (isRtl) {
            DEFAULT_CELL_XML_RTL
        } else {
            DEFAULT_CELL_XML
        }
    }

    val customCellDividerColor: Int get() {
        return settings["customCellDividerColor"] as? Int ?: DEFAULT_CELL_DIVIDER_COLOR
    }

    val customCellDividerHeight: Int get() {
        return settings["customCellDividerHeight"] as? Int ?: DEFAULT_CELL_DIVIDER_HEIGHT
    }

    val defaultImageRes: Int get() {
        return settings["defaultImageRes"] as? Int ?: DEFAULT_IMAGE_RES
    }

    val defaultDeeplink: String get() {
        return settings["defaultDeeplink"] as? String ?: DEFAULT_DEEPLINK
    }

    val isMarkAllAsSeenAutomatically: Boolean get() {
        return settings["markAllAsSeenAutomatically"] as? Boolean ?: DEFAULT_MARK_ALL_SEEN
    }

    val isCircularIcon: Boolean get() {
        return settings["circularIcon"] as? Boolean ?: DEFAULT_CIRCULAR_ICON
    }

    val emptyPageXml: Int get() {
        return settings["emptyPageXml"] as? Int ?: DEFAULT_EMPTY_XML
    }

    /**
     * Has no default: returns null when no provider was set, and
     * HubConfigBuilder.authenticationToken then yields an empty string.
     */
    val authenticationTokenProviding: HubConfigBuilder.AuthenticationTokenProvider? get() {
        return settings["authenticationTokenProviding"] as? HubConfigBuilder.AuthenticationTokenProvider
    }

    /**
     * Status names and keys do not line up word for word: STATUS_NEW reads unseenCellConfig,
     * STATUS_SEEN reads unreadCellConfig and STATUS_OPENED reads readCellConfig.
     */
    fun getCellConfig(status: String): EmptyStateConfig {
        val result = when (status) {
            Notification2.STATUS_NEW -> {
                settings["unseenCellConfig"] as? EmptyStateConfig ?: DEFAULT_UNSEEN_CELL_CONFIG
            }
            Notification2.STATUS_SEEN -> {
                settings["unreadCellConfig"] as? EmptyStateConfig ?: DEFAULT_UNREAD_CELL_CONFIG
            }
            Notification2.STATUS_OPENED -> {
                settings["readCellConfig"] as? EmptyStateConfig ?: DEFAULT_READ_CELL_CONFIG
            }
            else -> null
        }
        // Only an unrecognised status reaches here as null; it gets a new EmptyStateConfig with
        // its own defaults, built afresh on each call.
        return result ?: EmptyStateConfig()
    }

    /**
     * Checked by NotificationHub.configure after every configure call, not just the first.
     */
    val isRefreshOnStartup: Boolean get()
        = settings["refreshOnStartup"] as? Boolean ?: DEFAULT_REFRESH_ON_STARTUP

    // Uses the configured default image, or the application icon when none is set
    fun getDefaultDrawable(title: String?): Drawable? {
        // Any exception, such as a resource id that does not resolve, is logged and turns into a
        // null drawable, so callers must handle null.
        return try {
            // A value of 0 means unset; since DEFAULT_IMAGE_RES is 0, the application icon is used
            // unless an image was configured.
            if (defaultImageRes != 0) {
                resources.getDrawable(defaultImageRes)
            } else {
                packageManager.getApplicationIcon(context.packageName)
            }
        } catch (ex: Exception) {
            Logger2.error("getDefaultDrawableForLabel", ex)
            null
        }
    }

    open val resources: Resources get() = context.resources

    open val packageManager: PackageManager get() = context.packageManager
}
