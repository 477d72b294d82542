/*
 * Receives a status map plus a fullSync flag, and all listeners share the one map object.
 */
package com.solrarel.notificationhub.listeners

interface StatusListener {
    fun onStatusChanged(statuses: HashMap<String, String>, fullSync: Boolean)
}
