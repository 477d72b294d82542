/*
 * Called by notifyBadgeChanged with the new count, once per registered listener.
 */
package com.solrarel.notificationhub.listeners

interface BadgeListener {
    fun onBadgeChanged(count: Int)
}
