/*
 * Adds fluent setters on top of HubConfig: each one writes a key into the inherited settings map
 * and returns this for chaining. build returns the same object, so the result stays mutable, and
 * merge copies another builder's entries over this one's. setLoggingEnabled differs: it changes
 * the global Logger2 switch instead of settings, so merge never carries it.
 */
package com.solrarel.notificationhub

import android.content.Context
import com.solrarel.notificationhub.logging.Logger2
import com.solrarel.notificationhub.views.emptystate.EmptyStateConfig

open class HubConfigBuilder(context: Context): HubConfig(context) {

    class HubConfigBuilderImpl(context: Context) : HubConfigBuilder(context)

    fun setLoggingEnabled(value: Boolean): HubConfigBuilder {
        Logger2.isEnabled = value
        return this
    }

    fun setBaseUrl(baseUrl: String): HubConfigBuilder {
        this.settings["baseUrl"] = baseUrl
        return this
    }

    fun setCellDivider(color: Int, height: Int): HubConfigBuilder {
        settings["customCellDividerColor"] = color
        settings["customCellDividerHeight"] = height
        return this
    }

    fun setEmptyPageXml(layoutRes: Int): HubConfigBuilder {
        settings["emptyPageXml"] = layoutRes
        return this
    }

    fun setMarkAllAsSeenAutomatically(value: Boolean): HubConfigBuilder {
        settings["markAllAsSeenAutomatically"] = value
        return this
    }

    fun setAuthenticationTokenProviding(value: AuthenticationTokenProvider): HubConfigBuilder {
        settings["authenticationTokenProviding"] = value
        return this
    }

    fun setUnseenCellConfig(value: EmptyStateConfig): HubConfigBuilder {
        settings["unseenCellConfig"] = value
        return this
    }

    fun setUnreadCellConfig(value: EmptyStateConfig): HubConfigBuilder {
        settings["unreadCellConfig"] = value
        return this
    }

    fun setReadCellConfig(value: EmptyStateConfig): HubConfigBuilder {
        settings["readCellConfig"] = value
        return this
    }

    /**
     * Entries from other overwrite same-named ones here and keys present only here survive; for
     * example {baseUrl=a, circularIcon=false} merged with {baseUrl=b} gives {baseUrl=b,
     * circularIcon=false}. A null other does nothing.
     */
    fun merge(other: HubConfigBuilder?) {
        other?.settings?.let { settings.putAll(it) }
    }

    /**
     * Empty string when no provider is set, the provider returns null, or reading it throws; the
     * exception is logged, not rethrown.
     */
    val authenticationToken: String get() {
        return try {
            authenticationTokenProviding?.authenticationToken ?: ""
        } catch (e: Exception) {
            Logger2.log("Cannot get authentication token: ${Logger2.stackTrace(e)}")
            ""
        }
    }

    fun build(): HubConfigBuilder {
        return this
    }

    interface AuthenticationTokenProvider {
        val authenticationToken: String?
    }
}
