package com.solrarel.notificationhub.database

import android.content.Context
import android.content.SharedPreferences
import com.solrarel.notificationhub.model.NotificationsMeta

/**
 * Counts live in the private shared-preferences file "NotificationHub"; every write goes through
 * apply.
 */
class NotificationPrefs(context: Context) {
    private var prefs: SharedPreferences?

    // Unseen hub messages plus the externally supplied badge count.
    val badgeTotal: Int
        get() = unseenMessagesCount + badgeCount

    /**
     * No setter in this class writes this key, so it reads 0 until a value is stored under it.
     */
    val badgeCount: Int
        get() = prefs?.getInt(externalBadgeCountKey, 0) ?: 0

    var newMessagesCount: Int
        get() = prefs?.getInt(NEW_MESSAGES_COUNT, 0) ?: 0
        set(value) {
            prefs?.edit()?.putInt(NEW_MESSAGES_COUNT, value)?.apply()
        }
    var totalMessagesCount: Int
        get() = prefs?.getInt(TOTAL_MESSAGES_COUNT, 0) ?: 0
        set(value) {
            prefs?.edit()?.putInt(TOTAL_MESSAGES_COUNT, value)?.apply()
        }
    var unseenMessagesCount: Int
        get() = prefs?.getInt(UNSEEN_MESSAGES_COUNT, 0) ?: 0
        set(value) {
            prefs?.edit()?.putInt(UNSEEN_MESSAGES_COUNT, value)?.apply()
        }

    var counts: NotificationsMeta
        get() = NotificationsMeta(newMessagesCount, totalMessagesCount, unseenMessagesCount)
        set(value) {
            newMessagesCount = value.newCount
            totalMessagesCount = value.totalCount
            unseenMessagesCount = value.unseenCount
        }

    /**
     * Writes any key into the same file; clear() removes these values too.
     */
    fun putCount(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    fun getCount(key: String, defaultValue: Int): Int {
        return prefs?.getInt(key, defaultValue) ?: defaultValue
    }

    /**
     * Removes every key, including the external badge count and values stored with putCount.
     */
    fun clear() {
        prefs?.edit()?.clear()?.apply()
    }

    companion object {
        private const val lastUserIdKey = "lastUserId"
        private var externalBadgeCountKey = "externalBadgeCount"

        private var prefsName = "NotificationHub"
        private var instance: NotificationPrefs? = null

        @JvmStatic
        fun obtain(context: Context): NotificationPrefs? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = NotificationPrefs(context)
                    }
                }
            }
            return instance
        }

        private var NEW_MESSAGES_COUNT = "newMessagesCount"
        private var TOTAL_MESSAGES_COUNT = "totalMessagesCount"
        private var UNSEEN_MESSAGES_COUNT = "unseenMessagesCount"
    }

    init {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
}
