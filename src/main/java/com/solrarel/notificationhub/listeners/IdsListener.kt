/*
 * Receives the collection passed to notifyIdsChanged, and every listener gets the same collection
 * object.
 */
package com.solrarel.notificationhub.listeners

interface IdsListener {
    fun onIdsChanged(ids: Collection<String>)
}
