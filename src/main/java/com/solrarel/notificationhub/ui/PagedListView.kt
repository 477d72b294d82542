/*
 * A lifecycle-aware list controller that supplies an adapter and loads more items on scroll.
 */
package com.solrarel.notificationhub.ui

import androidx.recyclerview.widget.RecyclerView

interface PagedListView : LifecycleCallbacks {
    fun onScroll(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int)
    val adapter: RecyclerView.Adapter<*>?
    fun loadNotifications()
}
