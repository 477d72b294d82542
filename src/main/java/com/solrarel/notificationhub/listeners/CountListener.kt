/*
 * Receives the integer passed to notifyCountChanged, unchanged, on the caller's thread.
 */
package com.solrarel.notificationhub.listeners

interface CountListener {
    fun onCountChanged(count: Int)
}
