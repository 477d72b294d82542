/*
 * Library-wide debug log gated by the static isEnabled flag. Each write goes through Log or
 * MapLogger only while that flag is set.
 */
package com.solrarel.notificationhub.logging

import android.util.Log
import com.solrarel.notificationhub.util.MapLogger

/**
 * Library log; nothing is written until isEnabled is set.
 */
object Logger2 {
    private const val TAG = "NotificationHub"

    /**
     * JvmStatic gives Java callers a static getter and setter.
     */
    @JvmStatic
    var isEnabled: Boolean = false

    @JvmStatic
    fun log(message: String) {
        log(TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        // log and debug both write at debug level.
        if (isEnabled) Log.d(tag, message)
    }

    @JvmStatic
    fun log(tag: String, header: String, map: Map<*, *>?) {
        // Formatting of the map is left to MapLogger, and a null map is passed on unchanged.
        if (isEnabled) MapLogger.logMap(tag, header, map)
    }

    @JvmStatic
    fun debug(message: String) {
        debug(TAG, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        if (isEnabled) Log.d(tag, message)
    }

    @JvmStatic
    fun info(message: String) {
        info(TAG, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        if (isEnabled) Log.i(tag, message)
    }

    @JvmStatic
    fun info(tag: String, header: String, map: Map<*, *>?) {
        if (isEnabled) MapLogger.logMap(tag, header, map)
    }

    @JvmStatic
    fun warn(message: String) {
        // Always uses the default tag.
        if (isEnabled) Log.w(TAG, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        if (isEnabled) Log.e(tag, message)
    }

    @JvmStatic
    fun error(message: String, e: Throwable) {
        if (isEnabled) Log.e(TAG, message, e)
    }

    @JvmStatic
    fun stackTrace(e: Throwable): String {
        // Not gated by isEnabled; Log.getStackTraceString returns an empty string when the cause
        // chain contains an UnknownHostException.
        return Log.getStackTraceString(e)
    }
}
