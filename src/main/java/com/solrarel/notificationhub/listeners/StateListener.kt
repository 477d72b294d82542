/*
 * Both callbacks share one registration: onStateRefreshed carries no data, and onStateChanged gets
 * a nullable state string.
 */
package com.solrarel.notificationhub.listeners

interface StateListener {
    fun onStateRefreshed()

    fun onStateChanged(state: String?)
}
