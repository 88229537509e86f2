package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R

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
    fragmentManager.beginTransaction()
        .add(R.id.main_host_fragment, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

/** Pops everything above the graph's start destination. */
fun NavController.resetBackStack() {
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
