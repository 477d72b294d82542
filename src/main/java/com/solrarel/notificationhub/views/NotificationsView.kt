package com.solrarel.notificationhub.views

/**
 * The view surface the [com.solrarel.notificationhub.ui.presenter.NotificationsPresenter] talks to.
 */
interface NotificationsView : ContextProvider {
    fun showEmpty(show: Boolean)
    fun setRefreshing(refreshing: Boolean)
    /**
     * The list fragment satisfies this through Fragment's own isAdded().
     */
    fun isAdded(): Boolean
}
