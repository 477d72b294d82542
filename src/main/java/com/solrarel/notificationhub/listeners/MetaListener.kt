/*
 * Called only with a non-null meta, because notifyMetaChanged drops null before reaching
 * listeners.
 */
package com.solrarel.notificationhub.listeners

import com.solrarel.notificationhub.model.NotificationsMeta

interface MetaListener {
    fun onMetaChanged(meta: NotificationsMeta)
}
