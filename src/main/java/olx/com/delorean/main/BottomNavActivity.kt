/*
 * Hosts the bottom navigation screen, which shows one tab fragment at a time in R.id.container.
 * Tab taps go to BottomNavPresenter, and the presenter calls back into the open* methods through
 * BottomNavContract.View. Each fragment shown through showFragment is pushed onto the back stack.
 * onBackPressed later collapses that stack to its first entry or finishes the activity, after
 * registered BackPressListener objects have had the chance to stop the press. Fragment load timing
 * starts in showFragment and ends in the lifecycle callback registered in onCreate, and both key
 * it by the fragment's simple class name.
 */
package olx.com.delorean.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.letgo.ar.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bottom_navigation.*
import olx.com.delorean.IntentFactory2
import olx.com.delorean.activities.LoginActivity
import olx.com.delorean.application.DeloreanApplication
import olx.com.delorean.chat.inbox.fragments.InboxFragment
import olx.com.delorean.domain.home.BottomNavContract
import olx.com.delorean.domain.home.BottomNavPresenter
import olx.com.delorean.domain.repository.TrackingContextRepository
import olx.com.delorean.domain.repository.TrackingService
import olx.com.delorean.domain.service.RateUsService
import olx.com.delorean.domain.service.UpdateCountryConfigurationService
import olx.com.delorean.domain.tracking.InteractionTask
import olx.com.delorean.domain.tracking.InteractionTaskConclusion
import olx.com.delorean.domain.tracking.InteractionTaskType
import olx.com.delorean.domain.tracking.InteractionType
import olx.com.delorean.domain.utils.ForceUpdate
import olx.com.delorean.fragments.myads.MyAdsFragment
import olx.com.delorean.home.SearchExperienceFragment
import olx.com.delorean.injection.ViewComponent
import olx.com.delorean.listeners.BackPressListener
import olx.com.delorean.listeners.BackPressRegistrar
import olx.com.delorean.services.PostingDraftHandler
import olx.com.delorean.util.RateUsPresenter
import olx.com.delorean.util.UpdateDialogHelper
import olx.com.delorean.util.addBadge
import olx.com.delorean.util.setBadgeCount
import olx.com.delorean.util.setHelpOnHold
import olx.com.delorean.util.styleCenterItem
import olx.com.delorean.view.base.BaseActivity
import olx.com.delorean.view.my.account.MyAccountFragment

class BottomNavActivity :
    BaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    BackPressRegistrar,
    BottomNavContract.View,
    BottomNavVisibility {

    /**
     * Same instance as supportFragmentManager, assigned in onCreate before openHome; showFragment
     * reads it, so calling showFragment earlier throws UninitializedPropertyAccessException.
     */
    lateinit var manager: FragmentManager

    @Inject
    lateinit var startPostingInteractor: PostingDraftHandler

    @Inject
    lateinit var presenter: BottomNavPresenter

    @Inject()
    lateinit var trackingService: TrackingService

    @Inject()
    lateinit var trackingContextRepository: TrackingContextRepository

    @Inject()
    lateinit var rateUsService: RateUsService

    @Inject()
    lateinit var updateCountryConfigurationService: UpdateCountryConfigurationService

    /**
     * Tab positions passed to BottomNavBadges; addBadge and setBadgeCount must use the same index
     * for a tab.
     */
    private val chatTabIndex = 1
    private val hubTabIndex = 4

    /**
     * Registering the same listener twice adds nothing; mutableSetOf keeps insertion order, which
     * is the order dispatchBackPress calls them in.
     */
    private val backPressListeners = mutableSetOf<BackPressListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any @Inject field is read, including
        // updateCountryConfigurationService just below.
        getViewComponent().inject(this)
        // Registered before any fragment is added, so the load task for the first home fragment is
        // closed too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            createFragmentCallbacks(), false
        )
        updateCountryConfigurationService.checkAndUpdateCountryConfiguration()
        // The layout must be set before the synthetic navigation_nav reference is touched below.
        setContentView(R.layout.activity_bottom_navigation)
        logService.log(Log.INFO, "ACT_NAV", this.javaClass.simpleName)
        navigation_nav.setOnNavigationItemSelectedListener(this)
        navigation_nav.addBadge(chatTabIndex)
        navigation_nav.addBadge(hubTabIndex)
        navigation_nav.styleCenterItem()
        navigation_nav.setHelpOnHold()
        manager = supportFragmentManager
        presenter.setView(this)
        // Runs after manager is assigned because showFragment needs it; with an empty back stack
        // it pushes the search fragment as entry 0.
        openHome()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
        presenter.authenticatedScreenUpdated()
    }

    override fun onPause() {
        // Stops the presenter before super, mirroring start in onResume.
        presenter.stop()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.hasExtra("nav_action")!!) {
            // Values other than these five are ignored.
            when (intent.getStringExtra("nav_action")) {
                "items" -> openMyAds()
                "post_item" -> openPosting()
                "chat" -> openChat()
                "profile" -> openMyAccount()
                "home" -> openHome()
            }
        }
    }

    // Open the original Fragment for each tab section
    fun showFragment(fragment: Fragment?): Boolean {
        // Returns false and records nothing when the fragment is null or already visible; a fresh
        // instance is not visible, so the open* methods always push.
        return if (fragment != null && !fragment.isVisible) {
            val fragmentName = fragment.javaClass.simpleName
            // Start tracking Bottom Navigation UI click
            interactionsService.startInteraction(InteractionType.UI_NAV, fragmentName)
            // Start tracking Fragment load time
            interactionsService.addTask(InteractionTask(InteractionTaskType.FRAGMENT_LOAD, fragmentName))
            logService.log(Log.INFO, "FRAG_NAV", fragmentName)
            val transaction = manager.beginTransaction()
            transaction.replace(R.id.container, fragment)
            // Every switch adds an entry, so home, then chat, then my ads gives three entries,
            // which onBackPressed relies on.
            transaction.addToBackStack(null)
            // Lets the commit go through even after state has been saved, at the cost that the
            // change may not survive a restore.
            transaction.commitAllowingStateLoss()
            true
        } else {
            false
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false leaves the item unselected by the view; openMyAds, openChat and
        // openMyAccount check their own item when called back. Only search, and any unlisted id,
        // returns true and lets the view select it.
        when (item.itemId) {
            R.id.navigation_search -> {
                trackingService.tapExploreInBottomNavigation("bottom_bar")
                presenter.startSearchExperienceFlow()
            }

            R.id.navigation_favorites -> {
                presenter.startMyAdsFlow()
                return false
            }
            R.id.navigation_my_account -> {
                presenter.startMyAccountFlow()
                return false
            }
            R.id.navigation_sell_active -> {
                presenter.startPostingFlow()
                return false
            }
            R.id.navigation_chat -> {
                presenter.startChatFlow()
                return false
            }
        }
        return true
    }

    override fun onBackPressed() {
        // A false result means a listener consumed the press, so nothing else happens.
        if (!dispatchBackPress()) {
            return
        }
        // Finishes when at most one entry remains or the search tab is selected, so back from home
        // leaves the activity.
        if (supportFragmentManager.backStackEntryCount <= 1
            || navigation_nav.selectedItemId == navigation_nav.menu.findItem(R.id.navigation_search).itemId
        ) {
            finish()
            return
        }
        // Popping entry 1 inclusive removes it and everything above it, so home, chat, my ads
        // (count 3) is left with home alone.
        val previousTab = supportFragmentManager.getBackStackEntryAt(1)
        supportFragmentManager.popBackStack(previousTab.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Popping does not update the menu, so the search item is checked by hand to match the
        // restored home fragment.
        navigation_nav.menu.findItem(R.id.navigation_search).isChecked = true
    }

    override fun showForceUpdate(forceUpdate: ForceUpdate) {
        UpdateDialogHelper.showUpdateDialog(this, forceUpdate.type)
    }

    // True only if every listener lets the back press through
    private fun dispatchBackPress(): Boolean {
        // Starts true, so an empty listener set lets the press through.
        var dispatch = true
        backPressListeners.forEach {
            // Once a listener returns false, the && short-circuits and later listeners are not
            // called.
            if (dispatch && it.onBackPressed()) {
                dispatch = true
            } else {
                dispatch = false
            }
        }
        return dispatch
    }

    override fun addBackPressListener(listener: BackPressListener) {
        backPressListeners.add(listener)
    }

    override fun removeBackPressListener(listener: BackPressListener) {
        backPressListeners.remove(listener)
    }

    override fun updateChatBadge(badge: Int) {
        navigation_nav.setBadgeCount(chatTabIndex, badge)
    }

    override fun updateHubBadge(badge: Int) {
        navigation_nav.setBadgeCount(hubTabIndex, badge)
    }

    override fun openHome() {
        // Shows a new home fragment when nothing is stacked yet or another tab is selected. If
        // search is already selected, it only dispatches a back press to the listeners and ignores
        // the result.
        if (supportFragmentManager.backStackEntryCount == 0 ||
            navigation_nav.selectedItemId != navigation_nav.menu.findItem(R.id.navigation_search).itemId
        ) {
            showFragment(SearchExperienceFragment.newInstance())
            navigation_nav.menu.findItem(R.id.navigation_search).isChecked = true
        } else {
            dispatchBackPress()
        }
    }

    fun resetTabs() {
        navigation_nav.menu.findItem(R.id.navigation_search).isChecked = true
    }

    override fun openMyAds() {
        // Checked here because onNavigationItemSelected returned false for this tab.
        navigation_nav.menu.findItem(R.id.navigation_favorites).isChecked = true
        trackingService.tapMyAdsInBottomNavigation("bottom_bar")
        trackingService.myAdsViewListed()
        showFragment(MyAdsFragment())
    }

    override fun openPosting() {
        trackingContextRepository.setOriginPostingFlow("bottom_bar")
        trackingService.postingTapPost()
        // Posting runs in a separate activity started from the callback that PostingDraftHandler
        // invokes; no tab is checked, so the current selection stays.
        startPostingInteractor.startPostingWithDraftCheck(this,
            object : PostingDraftHandler.StartPostingCallback {
                override fun startPosting() {
                    startActivity(IntentFactory2.getPostingIntent())
                }
            })
    }

    override fun openChat() {
        trackingContextRepository.setOriginReplyFlow("bottom_bar")
        navigation_nav.menu.findItem(R.id.navigation_chat).isChecked = true
        showFragment(InboxFragment())
    }

    override fun openMyAccount() {
        // Stops a second account fragment and repeated tracking when the tab is already selected.
        if (navigation_nav.selectedItemId != navigation_nav.menu.findItem(R.id.navigation_my_account).itemId) {
            navigation_nav.menu.findItem(R.id.navigation_my_account).isChecked = true
            trackingService.tapMyAccountInBottomNavigation("bottom_bar")
            showFragment(MyAccountFragment())
        }
    }

    override fun openLogin() {
        startActivity(LoginActivity.getLoginIntent())
    }

    override fun showRateUs() {
        val rateUsPresenter = RateUsPresenter()
        rateUsPresenter.setup(this, rateUsService, trackingService, "open_app")
    }

    /**
     * Casts application, so the app must run as DeloreanApplication; onCreate calls this before
     * anything is injected.
     */
    fun getViewComponent(): ViewComponent = (application as DeloreanApplication).sessionComponent

    override fun setBottomNavVisible(visible: Boolean) {
        navigation_nav.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Closes the fragment load task started in showFragment
    private fun createFragmentCallbacks(): FragmentManager.FragmentLifecycleCallbacks {
        // Runs for every resumed fragment, not only those shown by showFragment; the task is
        // matched by FRAGMENT_LOAD plus simple class name.
        return object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                val fragmentName = fragment.javaClass.simpleName
                interactionsService.removeTask(
                    InteractionTask(InteractionTaskType.FRAGMENT_LOAD, fragmentName),
                    InteractionTaskConclusion.SUCCESS)
            }
        }
    }
}
