/*
 * Shows the notification list in a RecyclerView and passes lifecycle, scroll and pull-to-refresh
 * events to a presenter created in onCreate. onCreateView inflates the configured layout, attaches
 * the presenter's adapter and a linear layout manager, inflates the empty-state stub and adds a
 * divider when configured. onActivityCreated then finds or builds a SwipeRefreshLayout around the
 * list and starts it refreshing. The presenter calls back through setRefreshing and showEmpty,
 * which do nothing while the view references are cleared. Layout and empty-page resources come
 * from the current NotificationHub config, falling back to NotificationDefaults.
 */
package com.solrarel.notificationhub.views.list

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrarel.notificationhub.HubConfigBuilder
import com.solrarel.notificationhub.NotificationDefaults
import com.solrarel.notificationhub.NotificationHub
import com.solrarel.notificationhub.R
import com.solrarel.notificationhub.logging.Logger2
import com.solrarel.notificationhub.ui.PagedListView
import com.solrarel.notificationhub.ui.presenter.NotificationsPresenter
import com.solrarel.notificationhub.views.NotificationsView
import com.solrarel.notificationhub.views.decorations.GridDividerItemDecoration

/**
 * Fragment that hosts the notification list and coordinates with [NotificationsPresenter].
 */
open class NotificationsListFragment : Fragment() , SwipeRefreshLayout.OnRefreshListener , NotificationsView {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var emptyView: View? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Lives from onCreate to onDestroy, so it outlasts each view hierarchy; subclasses pick the
     * type through createPresenter.
     */
    protected var presenter: PagedListView? = null
        private set
    /**
     * Gives the presenter the visible child count, last visible position and total item count on
     * every scroll; with any layout manager other than LinearLayoutManager, nothing is reported.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                presenter?.onScroll(layoutManager.getChildCount(), layoutManager.findLastVisibleItemPosition(), layoutManager.getItemCount())
            }
        }
    }

    @get:LayoutRes
    protected open val layoutId: Int
        get() {
            // A missing hub config and a customFragmentXml of 0 both give DEFAULT_FRAGMENT_XML.
            val customFragmentXml: Int = getConfig()?.customFragmentXml ?: 0
            return if (customFragmentXml == 0) {
                NotificationDefaults.DEFAULT_FRAGMENT_XML
            } else customFragmentXml
        }


    protected open fun createPresenter(): PagedListView {
        return NotificationsPresenter(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads presenter.adapter.
        presenter = createPresenter()
        presenter?.onStart(savedInstanceState)

    }

    override fun onDestroy() {
        // The presenter's onStop is tied to fragment destruction, not to the fragment's own
        // onStop.
        presenter?.onStop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater?.inflate(layoutId, container, false) // Use layoutId for view inflation

        recyclerView = view?.findViewById(R.id.notification_list)

        recyclerView?.adapter = presenter?.adapter
        recyclerView?.layoutManager = LinearLayoutManager(activity)

        recyclerView?.addOnScrollListener(scrollListener)

        // Runs after recyclerView is looked up; the empty view stays GONE until showEmpty(true).
        emptyView = createEmptyView(view, inflater)

        addItemDecoration()

        return view
    }

    override fun onDestroyView() {
        // Clearing these makes setRefreshing and showEmpty no-ops until the next onCreateView, and
        // unsets the presenter's longer-lived adapter from the discarded RecyclerView.
        emptyView = null
        swipeRefreshLayout = null
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called after onCreateView, so the list and empty view already exist when the presenter
        // starts.
        presenter?.onCreate(savedInstanceState)

        // 1. Try to find an existing SwipeRefreshLayout in the hierarchy
        swipeRefreshLayout = findSwipeRefreshLayout()

        // 2. If an existing SwipeRefreshLayout is found, use it...
        if (swipeRefreshLayout != null) {
            Logger2.log(TAG, "Found existing SwipeRefreshLayout, using it")
            swipeRefreshLayout?.setOnRefreshListener(this) // Attach the listener
        } else {
            // 3. If not found, create and set up a new one
            Logger2.log(TAG, "No SwipeRefreshLayout found in hierarchy")
            ensureSwipeRefreshLayout()
        }

        // Start in the refreshing state
        swipeRefreshLayout?.isRefreshing = true
    }

    /**
     * Does nothing when the list has no ViewGroup parent, leaving swipeRefreshLayout null. The
     * wrapper is appended as the parent's last child, not at the list's old index.
     */
    fun ensureSwipeRefreshLayout() {
        val recyclerViewParent = recyclerView?.parent
        if (recyclerViewParent is ViewGroup) {
            Logger2.log(TAG, "Creating a new SwipeRefreshLayout...")
            swipeRefreshLayout = SwipeRefreshLayout(requireContext())
            swipeRefreshLayout?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val parent = recyclerViewParent as ViewGroup
            parent.addView(swipeRefreshLayout)
            // The list must leave its old parent first; adding a view that still has a parent
            // throws IllegalStateException.
            parent.removeView(recyclerView)
            swipeRefreshLayout?.addView(recyclerView)
            swipeRefreshLayout?.setOnRefreshListener(this)
        }
    }



    override fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout?.isRefreshing = refreshing
    }

    /**
     * Null when no NotificationHub is current; callers then use defaults or, for dividers, add
     * nothing.
     */
    open fun getConfig(): HubConfigBuilder? {
        val hub = NotificationHub.getCurrentInstance()
        return hub?.config
    }
    /**
     * Replaces the stub with the configured empty layout; without a fragment view or stub, it
     * returns a detached plain View so showEmpty still has a target.
     */
    fun createEmptyView(
        fragmentView: View?,
        inflater: LayoutInflater?
    ): View {
        var emptyView: View? = null
        if (fragmentView != null) {
            val emptyViewStub: ViewStub? = fragmentView.findViewById(R.id.no_notifications_view_stub)
            if (emptyViewStub != null) {
                emptyViewStub.layoutResource =
                    getConfig()?.emptyPageXml ?: NotificationDefaults.DEFAULT_EMPTY_XML
                // ViewStub.setLayoutInflater exists only from API 16; older devices use the stub's
                // own inflater.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    emptyViewStub.layoutInflater = inflater
                }
                emptyView = emptyViewStub.inflate()
            }
        }

        // If no view is available or emptyViewStub is null, create a default one
        if (emptyView == null) {
            emptyView = View(context)
        }

        // The inflated root gets this id whatever id its own layout declares.
        emptyView.id = R.id.no_notifications_view
        emptyView.visibility = View.GONE // Initially hidden

        return emptyView
    }

    /**
     * Returns the nearest SwipeRefreshLayout ancestor, or null when the list is missing or none
     * encloses it.
     */
    fun findSwipeRefreshLayout(): SwipeRefreshLayout? {
        var parent: ViewParent? = recyclerView?.parent
        while (parent != null) {
            if (parent is SwipeRefreshLayout) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }



    override fun onRefresh() {
        presenter?.loadNotifications()
    }

    /**
     * Exactly one of the list and the empty view is visible afterwards.
     */
    override fun showEmpty(show: Boolean) {
        recyclerView?.visibility = if (show) View.GONE else View.VISIBLE
        emptyView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    protected fun addItemDecoration() {
        getConfig()?.let { hubConfig ->
            val dividerColorId = hubConfig.customCellDividerColor
            val dividerHeightId = hubConfig.customCellDividerHeight

            // Both resource ids must be positive; a 0 in either config value means no divider.
            if (dividerColorId > 0 && dividerHeightId > 0) {
                recyclerView?.addItemDecoration(
                    GridDividerItemDecoration(context)
                        .setColorRes(dividerColorId)
                        .setDividerWidthRes(dividerHeightId)
                )
            }
        }
    }

    companion object {
        private val TAG = "NotificationsListFragment"

        fun create(): NotificationsListFragment {
            return NotificationsListFragment()
        }

        /**
         * Lets Java call NotificationsListFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): NotificationsListFragment = create()
    }
}
