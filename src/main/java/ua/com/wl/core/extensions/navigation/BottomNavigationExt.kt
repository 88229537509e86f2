/*
 * Manages the bottom-navigation tabs' nav hosts. Each tab has its own NavHostFragment in the main
 * host container, found again by tag, so its back stack survives recreation. A newly added host
 * for the promos graph may get its graph replaced with one starting at the retail promotions, when
 * the Configurator read from the main activity's view model says so. Helpers reset a tab to its
 * first screen and select a tab only when it changes.
 */
package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import ua.com.wl.data.properties.Template
import ua.com.wl.presentation.screens.main.MainActivityVM

/**
 * The tab host tagged [fragmentTag]; the first call adds a host for [navGraphId] to the main host
 * container under that tag, later calls (also after recreation) find the same host again.
 */
fun obtainNavHostFragment(
    @NavigationRes navGraphId: Int,
    fragmentManager: FragmentManager,
    fragmentTag: String
): NavHostFragment {
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    // commitNow runs the transaction at once, so the host is created before startRetailPromos
    // reads its navController; a deferred commit would not be done yet.
    fragmentManager.beginTransaction()
        .add(R.id.main_host_fragment, navHostFragment, fragmentTag)
        .commitNow()
    // This runs only for a newly added host. A host found by tag keeps the graph it got when it
    // was added.
    startRetailPromos(navHostFragment)
    return navHostFragment
}

/**
 * Where the Configurator's template is RETAIL, the promos tab starts with the retail promotions
 * (PromotionsRetailFragment: a page of OverallPromotionsFragment per overall kind) in place of
 * the menu, as the onboarding's promotions page says (the main screen's view model holds the
 * Configurator).
 */
private fun startRetailPromos(navHostFragment: NavHostFragment) {
    val navController = navHostFragment.navController
    // Only the promos tab's graph is replaced; hosts for other graphs return unchanged.
    if (navController.graph.id != R.id.nav_item_promos) return
    // Reads the activity-scoped MainActivityVM from the activity's view model store for its
    // Configurator.
    val configurator = ViewModelProvider(navHostFragment.requireActivity())[MainActivityVM::class.java].configurator
    if (configurator.getTemplate() != Template.RETAIL) return
    // Setting a new graph drops the back stack of the old graph and shows the new start
    // destination.
    navController.graph = navController.navInflater.inflate(R.navigation.nav_graph_main_promos).apply {
        setStartDestination(R.id.promotionsRetailFragment)
    }
}

/** Pops everything above the graph's start destination. */
fun NavController.resetBackStack() {
    // inclusive is false, so the start destination itself stays and the tab shows its first
    // screen.
    popBackStack(graph.startDestinationId, false)
}

/**
 * Selects the item [itemId] unless it is already selected, so the reselection listener does not
 * run for it.
 */
fun BottomNavigationView.selectItem(@IdRes itemId: Int) {
    if (selectedItemId != itemId) {
        selectedItemId = itemId
    }
}
