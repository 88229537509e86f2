/*
 * Runs the main screen: a bottom navigation bar with five tabs, each owning a NavHostFragment that
 * is attached or detached under a fixed tag, while the selected tab's NavController is published
 * through a LiveData that the other methods read. onCreate wires event consumption, a broadcast
 * receiver, network status and fragment lifecycle callbacks that hide or show the coordinator
 * layout and rebuild the toolbar from Toolbared fragments. On a fresh start it builds the tabs,
 * then handles the launch intent, then may show the personal info reminder. Later push intents
 * reach the same handler through onNewIntent, and the options menu is built and dispatched from
 * the latest toolbarContent.
 */
package ua.com.wl.presentation.screens.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow
import androidx.lifecycle.withStarted
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog
import ua.com.wl.presentation.screens.personal_info.isPersonalInfoWarnDue
import ua.com.wl.archetype.mvvm.view.activity.BindingActivity
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.android.getIdOrNull
import ua.com.wl.core.extensions.navigation.obtainNavHostFragment
import ua.com.wl.core.extensions.navigation.resetBackStack
import ua.com.wl.core.extensions.navigation.selectItem
import ua.com.wl.core.extensions.widgets.hide
import ua.com.wl.core.extensions.widgets.setOnClickListener
import ua.com.wl.core.extensions.widgets.show
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.databinding.ActivityMainBinding
import ua.com.wl.dlp.domain.interactors.events.Event
import ua.com.wl.dlp.domain.interactors.events.ShopEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.presentation.Navigable
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.receivers.ConsumerReceiver
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragment
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.setupStatusBar
import ua.com.wl.utils.showLoginWithoutDialog

/**
 * Activity that also serves as the Dagger injector host for its fragments. The four lateinit
 * fields are read from onCreate onward, so injection must already have run by then; reading any of
 * them earlier throws.
 */
@Injectable
class MainActivity : BindingActivity<ActivityMainBinding, MainActivityVM>(), HasAndroidInjector, Navigable {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var eventsCenter: EventsCenter<Event>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkStatusTracker: NetworkStatusTracker

    /**
     * Stays null until setupBottomNavigation runs. It then holds the NavController of the selected
     * tab, and handleIntent, onSupportNavigateUp, selectTab and the notifications item all do
     * nothing while it is null or empty.
     */
    private var navControllerLiveData: MutableLiveData<NavController>? = null
    private var consumerReceiver: ConsumerReceiver? = null

    /**
     * Set from the LOGIN_WITHOUT_REGISTRATION extra in onCreate, with false when the extra is
     * absent. A value of true skips the personal info reminder and makes the notifications item
     * open a login dialog instead of navigating.
     */
    private var loginWithoutRegistration: Boolean? = null

    /**
     * Starts as a menu_main-only content. Each Toolbared fragment that starts with non-null
     * content replaces it, and the options menu methods read whichever value was stored last.
     */
    private var toolbarContent: ToolbarContent = toolbarContent {
        menu { R.menu.menu_main }
    }

    /**
     * Returns false before the tabs exist, or when the current tab's controller has nothing to
     * navigate up from.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navControllerLiveData?.value?.navigateUp() ?: false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
    }

    override fun createViewModel(): MainActivityVM {
        return ViewModelProvider(this, viewModelFactory)[MainActivityVM::class.java]
    }

    /**
     * Returns early on a null intent, an intent with no extras, a missing binding, or when the
     * tabs are not built yet. Only show_push_type and click_action choose the tab; the back stack
     * is reset even when no tab is chosen.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val extras = intent.extras ?: return
        val bottomNavigationView = binding?.navigationView ?: return
        val navControllerLiveData = navControllerLiveData ?: return
        // Observers from an earlier push are removed, and the back stack of the tab the push
        // selects is reset once the switch is committed, so the new push starts from a clean tab.
        if (navControllerLiveData.hasObservers()) {
            navControllerLiveData.removeObservers(this)
        }

        val clickAction = extras.getString("click_action")
        val pushType = extras.getString("show_push_type")
        // Example: show_push_type "cash_back" with click_action "YOU_BLOCKED" selects the card
        // tab, while the same type with any other action selects the other tab. An unknown type
        // gives null.
        val tabId: Int? = when (pushType) {
            "show_charity" -> {
                extras.getIdOrNull("charity_id")
                R.id.nav_item_home
            }

            "bonuses_reward", "cash_back", "shop_reward", "show_qr_code" -> {
                if (clickAction == "YOU_BLOCKED" || clickAction == "YOU_UNBLOCKED") {
                    R.id.nav_item_card
                } else {
                    R.id.nav_item_other
                }
            }

            "friend_invitation", "rank_reached" -> R.id.nav_item_other

            "show_shop" -> {
                extras.getIdOrNull("shop_id")
                R.id.nav_item_home
            }

            "show_news_item" -> {
                extras.getIdOrNull("news_item_id")
                R.id.nav_item_other
            }

            "campaign_refsys_bonuses" -> R.id.nav_item_home

            "new_order" -> {
                extras.getIdOrNull("rate_id")
                R.id.nav_item_orders
            }

            "show_coupon" -> {
                extras.getIdOrNull("coupon_id")
                R.id.nav_item_home
            }

            "show_offer" -> {
                extras.getIdOrNull("offer_id")
                R.id.nav_item_promos
            }

            "show_promotion" -> {
                extras.getIdOrNull("promotion_id")
                extras.getIdOrNull("shop_id")
                R.id.nav_item_promos
            }

            "show_notification" -> {
                // A notification push moves to a tab only for the NOTIFICATIONS_CATEGORY action;
                // any other action leaves the current tab selected.
                if (clickAction == "NOTIFICATIONS_CATEGORY") R.id.nav_item_other else null
            }

            else -> null
        }
        if (tabId != null) {
            bottomNavigationView.selectItem(tabId)
        }
        // Runs pending transactions, such as the one the tab listener queues with commit(), so the
        // newly selected host is attached before its back stack is reset.
        supportFragmentManager.executePendingTransactions()
        navControllerLiveData.value?.resetBackStack()
        // Routes to the push destination once a nav controller is available
        MainRouter.route(this, navControllerLiveData, pushType, clickAction, extras)
    }

    /**
     * Each call adds new profile observers owned by this activity. An unread count of 3 shows the
     * dotted bell; 0, a null profile or a null count all show the plain icon.
     */
    private fun updateOptionsMenuItems(menu: Menu?) {
        menu?.findItem(R.id.menu_item_notifications)?.let { menuItem ->
            viewModelCallbacks?.profile?.observe(this@MainActivity) { profile ->
                menuItem.setIcon(if ((profile?.unreadNotificationCount ?: 0) != 0) R.drawable.ic_menu_item_notifications_with_dot else R.drawable.ic_menu_item_notifications)
            }
        }
        menu?.findItem(R.id.menu_item_balance)?.let { menuItem ->
            lifecycleScope.launch {
                val actionView = menuItem.actionView
                // The balance text shows bonusesBalance as a string and is cleared when the
                // profile or balance is null.
                actionView?.findViewById<AppCompatTextView>(R.id.balance_text_view)?.let { balanceTextView ->
                    viewModelCallbacks?.profile?.observe(this@MainActivity) { profile ->
                        balanceTextView.text = profile?.bonusesBalance?.toString()
                    }
                }
                // A menu item with a custom action view does not dispatch its own clicks, so taps
                // are forwarded to onOptionsItemSelected unless the balance item is listed as
                // non-clickable.
                if (toolbarContent.nonClickableMenuItemIds?.find { it == R.id.menu_item_balance } == null && actionView != null) {
                    actionView.setOnClickListener(scope = lifecycleScope) {
                        onOptionsItemSelected(menuItem)
                    }
                }
            }
        }
    }

    /**
     * Called on a fresh start from onCreate and after recreation from onRestoreInstanceState; both
     * cases rebuild the listeners and the LiveData, which live only in memory. A tab's menu item
     * id must equal its graph id, because the graph id is what the bar is matched against.
     */
    private fun setupBottomNavigation() {
        val bottomNavigationView = binding!!.navigationView
        val navGraphIds = listOf(
            R.navigation.nav_graph_main_home,
            R.navigation.nav_graph_main_promos,
            R.navigation.nav_graph_main_card,
            R.navigation.nav_graph_main_orders,
            R.navigation.nav_graph_main_other
        )
        val intent = intent
        val fragmentManager = supportFragmentManager
        // Maps a graph id to its host tag; for example, the home graph id maps to
        // "bottomNavigation#0".
        val itemIdTagsMap = SparseArray<String>()
        val navControllerLiveData = MutableLiveData<NavController>()
        var firstItemId = 0
        // The selected host is attached and its controller published, and every other host is
        // detached. commitNow settles this before the listeners below are set, and the first tab's
        // host becomes the primary navigation fragment only when it is the one selected.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val tag = "bottomNavigation#$index"
            val navHostFragment = obtainNavHostFragment(navGraphId, fragmentManager, tag)
            val itemId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstItemId = itemId
            }
            itemIdTagsMap.put(itemId, tag)
            if (bottomNavigationView.selectedItemId == itemId) {
                navControllerLiveData.setValue(navHostFragment.navController)
                val transaction = fragmentManager.beginTransaction()
                transaction.attach(navHostFragment)
                if (index == 0) {
                    transaction.setPrimaryNavigationFragment(navHostFragment)
                }
                transaction.commitNow()
            } else {
                val transaction = fragmentManager.beginTransaction()
                transaction.detach(navHostFragment)
                transaction.commitNow()
            }
        }
        var selectedItemTag: String? = itemIdTagsMap.get(bottomNavigationView.selectedItemId)
        val firstItemTag: String? = itemIdTagsMap.get(firstItemId)
        // Updated by the selection listener and read by the back stack listener to decide whether
        // the bar must return to the first tab.
        var isOnFirstFragment = selectedItemTag == firstItemTag
        bottomNavigationView.setOnItemSelectedListener { item ->
            if (fragmentManager.isStateSaved) {
                false
            } else {
                val newlySelectedItemTag = itemIdTagsMap[item.itemId]
                if (selectedItemTag != newlySelectedItemTag) {
                    // Popping every entry named with the first tag returns to the first tab before
                    // a new switch is recorded. For example, home, then promos, then card leaves
                    // one entry, and pressing back returns to home.
                    fragmentManager.popBackStack(firstItemTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                    // Picking the first tab only needs the pop above. Any other tab is attached,
                    // made primary and recorded on the back stack under the first tab's tag while
                    // the first tab's host is detached, so a later pop brings the first tab back alone.
                    if (firstItemTag != newlySelectedItemTag) {
                        val transaction = fragmentManager.beginTransaction()
                        transaction.attach(selectedFragment)
                        transaction.setPrimaryNavigationFragment(selectedFragment)
                        for (i in 0 until itemIdTagsMap.size()) {
                            val tag = itemIdTagsMap.valueAt(i)
                            if (tag != newlySelectedItemTag) {
                                fragmentManager.findFragmentByTag(firstItemTag)?.let { transaction.detach(it) }
                            }
                        }
                        transaction.addToBackStack(firstItemTag)
                        transaction.setReorderingAllowed(true)
                        transaction.commit()
                    }
                    selectedItemTag = newlySelectedItemTag
                    isOnFirstFragment = selectedItemTag == firstItemTag
                    navControllerLiveData.setValue(selectedFragment.navController)
                    true
                } else {
                    false
                }
            }
        }
        // Reselecting the current tab pops its graph back to the start destination and keeps that
        // destination.
        bottomNavigationView.setOnItemReselectedListener { item ->
            val selectedFragment = fragmentManager.findFragmentByTag(itemIdTagsMap[item.itemId]) as NavHostFragment
            val navController = selectedFragment.navController
            navController.popBackStack(navController.graph.startDestinationId, false)
        }
        // Each host tries the launch intent as a deep link. A host that accepts it but is not
        // selected is selected through selectedItemId, which runs the selection listener above.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val navHostFragment = obtainNavHostFragment(navGraphId, fragmentManager, "bottomNavigation#$index")
            if (navHostFragment.navController.handleDeepLink(intent) && bottomNavigationView.selectedItemId != navHostFragment.navController.graph.id) {
                bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
            }
        }
        // Once the first tab's entry is gone from the back stack (for example, after back from
        // another tab) while another tab is still marked, the bar is moved to the first tab so it
        // matches the visible fragments. A controller left without a destination is sent to its
        // graph's start.
        fragmentManager.addOnBackStackChangedListener {
            val isFirstTagOnBackStack = (0 until fragmentManager.backStackEntryCount).any {
                fragmentManager.getBackStackEntryAt(it).name == firstItemTag
            }
            if (!isOnFirstFragment && !isFirstTagOnBackStack) {
                bottomNavigationView.selectedItemId = firstItemId
            }
            navControllerLiveData.value?.let { controller ->
                if (controller.currentDestination == null) {
                    controller.navigate(controller.graph.id)
                }
            }
        }
        // Published last, so readers see the controller only after every listener is in place.
        this.navControllerLiveData = navControllerLiveData
    }

    private fun disposeEvents() {
        eventsCenter.scope.cancel()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
        // The same extra is stored in the view model and in the field, defaulting to false in
        // both.
        viewModelCallbacks?.loginWithoutRegistration?.value = intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        loginWithoutRegistration = intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        lifecycleScope.launch {
            // Each CurrentShopEvent enqueues the current shop sync step of the consumer sync
            // worker; all other events are ignored.
            eventsCenter.consume { event ->
                if (event is ShopEvents.CurrentShopEvent) {
                    ConsumerSyncWorker.enqueue(applicationContext, ConsumerSyncWorker.WorkStep.CURRENT_SHOP_DATA_SYNC)
                }
            }
        }
        viewModelCallbacks?.liveBus?.observe<MainEvent.RequireShop, Any>(this@MainActivity) {
            showShopRequiredWarning()
        }
        viewModelCallbacks?.liveBus?.observe<MainEvent.RequireCity, Any>(this@MainActivity) {
            showCityRequiredWarning()
        }
        // Registered as not exported, so only broadcasts from this app reach it. It is
        // unregistered in onDestroy.
        consumerReceiver = ConsumerReceiver().also {
            val intentFilter = IntentFilter()
            intentFilter.addAction("ua.com.wl.dlp.BONUSES_BALANCE")
            intentFilter.addAction("ua.com.wl.dlp.CONSUMER_PROFILE")
            ContextCompat.registerReceiver(this@MainActivity, it, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // The final true makes the callbacks recursive, so fragments nested inside the tab hosts
        // are reported as well.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // The view model's show flags are false while a selector fragment is attached and
                // go back to true when it detaches.
                when (f) {
                    is ShopChainSelectorFragment -> {
                        viewModelCallbacks?.canShowShopChainSelector?.value = false
                    }
                }
                when (f) {
                    is CitySelectorFragment -> {
                        viewModelCallbacks?.canShowCitySelector?.value = false
                    }
                }
                // While a Navigabless fragment is attached, the coordinator layout is hidden and
                // the navigation bar uses the primary background. Detaching it or destroying its
                // view restores both.
                when (f) {
                    is Navigabless -> {
                        binding?.coordinatorLayout?.hide()
                        this@MainActivity.window.navigationBarColor = getColorCompat(R.color.color_background_primary)
                    }
                }
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is ShopChainSelectorFragment -> {
                        viewModelCallbacks?.canShowShopChainSelector?.value = true
                    }
                }
                when (f) {
                    is CitySelectorFragment -> {
                        viewModelCallbacks?.canShowCitySelector?.value = true
                    }
                }
                when (f) {
                    is Navigabless -> {
                        binding?.coordinatorLayout?.show()
                        this@MainActivity.window.navigationBarColor = getColorCompat(R.color.color_background_card_primary)
                    }
                }
            }

            // Repeats the hide on resume, so a Navigabless fragment coming back after another
            // fragment's view was destroyed hides the layout again.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is Navigabless -> {
                        binding?.coordinatorLayout?.hide()
                        this@MainActivity.window.navigationBarColor = getColorCompat(R.color.color_background_primary)
                    }
                }
            }

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is Toolbared -> {
                        // With null content the return leaves the previous toolbar and
                        // toolbarContent untouched.
                        val content = f.getToolbarContent() ?: return
                        toolbarContent = content
                        binding?.toolbar?.let { toolbar ->
                            this@MainActivity.setupToolbar(
                                toolbar,
                                mode = content.mode,
                                hasBackButton = content.backIcon != null,
                                hasNavigationButton = content.navigationIcon != null,
                                hasExtendedToolbarView = content.extendedLayout != null,
                                backDrawable = content.backIcon?.let { theme.getDrawable(it) },
                                navigationDrawable = content.navigationIcon?.let { theme.getDrawable(it) },
                                extendedToolbarLayout = content.extendedLayout,
                                onBackPressed = content.onBackPressed,
                                title = content.title?.toString(),
                                navigationClick = content.navigationClick
                            )
                        }
                    }
                }
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is Navigabless -> {
                        binding?.coordinatorLayout?.show()
                        this@MainActivity.window.navigationBarColor = getColorCompat(R.color.color_background_card_primary)
                    }
                }
            }
        }, true)
        lifecycleScope.launch {
            // Collects only while the activity is started. collectLatest drops an unfinished
            // update when a newer status arrives.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkStatusTracker.networkStatus.collectLatest {
                    networkAvailable.value = it
                }
            }
        }
        // After recreation the tabs are rebuilt in onRestoreInstanceState instead, and the launch
        // intent is not handled again, so a push is not replayed.
        if (savedInstanceState == null) {
            setupBottomNavigation()
            handleIntent(intent)
        }
        if (savedInstanceState == null && loginWithoutRegistration != true) {
            remindPersonalInfo()
        }
    }

    /**
     * Shows [PersonalInfoDialog] once the stored profile is there, when it lacks what the dialog
     * asks for and the reminder's schedule says it is time.
     */
    private fun remindPersonalInfo() {
        lifecycleScope.launch {
            // Waits for the first non-null profile and stops if the view model or its profile is
            // missing. withStarted delays showing until the activity is at least started, and the
            // tag check keeps a second dialog from stacking.
            val profile = viewModelCallbacks?.profile?.asFlow()?.filterNotNull()?.first() ?: return@launch
            if (!isPersonalInfoWarnDue(profile)) return@launch
            withStarted {
                if (supportFragmentManager.findFragmentByTag(PersonalInfoDialog.TAG) == null) {
                    PersonalInfoDialog().show(supportFragmentManager, PersonalInfoDialog.TAG)
                }
            }
        }
    }

    private fun showShopRequiredWarning() {
    }

    private fun showCityRequiredWarning() {
    }

    /**
     * With no menu resource nothing is inflated. finally still wires the items if inflation
     * throws, but the exception propagates.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = toolbarContent.menuRes
        if (menuRes != null) {
            try {
                menuInflater.inflate(menuRes, menu)
            } finally {
                updateOptionsMenuItems(menu)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The notifications item is handled before the toolbar handler and always returns true. Other
     * items go to the current toolbar handler, whose result is cast to Boolean; without a handler
     * the result is false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_item_notifications -> {
                if (loginWithoutRegistration == true) {
                    // The dialog's callback finishes this screen and opens AuthActivity.
                    this.showLoginWithoutDialog {
                        this@MainActivity.finish()
                        this@MainActivity.startActivity(Intent(this@MainActivity, AuthActivity::class.java))
                    }
                } else {
                    navControllerLiveData?.value?.navigate(R.id.action_global_notifications_history, null)
                }
                return true
            }

            toolbarContent.onMenuItemClick != null -> {
                return toolbarContent.onMenuItemClick!!.invoke(item) as Boolean
            }

            else -> {
                return false
            }
        }
    }

    /**
     * With withTabPop, one entry is popped from the current tab's controller before the bar
     * switches, which runs the selection listener.
     */
    override fun selectTab(tabId: Int, withTabPop: Boolean) {
        if (withTabPop) navControllerLiveData?.value?.popBackStack()
        binding?.navigationView?.selectedItemId = tabId
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws for a receiver that was never registered; that exception is
        // swallowed, and finally still cancels the events scope and drops the receiver.
        try {
            unregisterReceiver(consumerReceiver)
        } catch (_: Exception) {
        } finally {
            disposeEvents()
            consumerReceiver = null
        }
    }

    /**
     * Handles a push delivered to the running activity through the same path as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Rewires the tabs after recreation, using the host fragments the fragment manager
        // restored under the same tags.
        setupBottomNavigation()
    }
}
