/*
 * Takes no arguments and runs each time the hub's notifyClear is called.
 */
package com.solrarel.notificationhub.listeners

interface ClearListener {
    fun onClear()
}
