/*
 * Keeps the bottom navigation in step with the fragment back stack after each change. When not on
 * the first fragment and no back stack entry named backStackName remains, it selects the first
 * fragment's graph id. Then, if the selected NavController has no current destination, it
 * navigates to its graph's start destination. The Ref holders are read on every call, so updates
 * made elsewhere take effect.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView

class BottomNavBackStackListener(
    val isOnFirstFragment: Ref.BooleanRef,
    val fragmentManager: FragmentManager,
    val backStackName: String?,
    bottomNav: CurvedBottomNavigationView,
    val firstFragmentGraphId: Ref.IntRef,
    val selectedNavController: MutableLiveData<NavController?>
) : FragmentManager.OnBackStackChangedListener {

    val bottomNav: BottomNavigationView = bottomNav

    override fun a(fragment: Fragment, isPop: Boolean) {
    }

    override fun b(fragment: Fragment, isPop: Boolean) {
    }

    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element) {
            val name = backStackName!!
            // For example, with entries named "a" and "b" and a backStackName of "c", nothing
            // matches, so the first tab is selected again.
            if (!(0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == name }) {
                bottomNav.selectedItemId = firstFragmentGraphId.element
            }
        }

        selectedNavController.value?.let { navController ->
            if (navController.currentDestination == null) {
                navController.navigate(navController.graph.startDestinationId)
            }
        }
    }
}
