/*
 * Hosts the cities filter screen and returns its choice. Content passes the view model and apply
 * to CitiesFilterScreen. apply writes the picked id into the previous back-stack entry's
 * savedStateHandle under city_id and pops back, while the toolbar's back pops without a result.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.navigation.titleText
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/**
 * The establishments' cities filter, opened by the establishments screen (action filter): the
 * consumer picks a city and applies it; its id goes back to that screen's saved state as
 * "city_id".
 */
@Injectable
class CitiesFilterFragment : ComposeFragment<CitiesFilterFragmentVM>(), Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: CitiesFilterFragmentVM.Factory

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentDestination()?.titleText() }
            navigationClickListener {
                View.OnClickListener {
                    findNavControllerOrNull(R.id.citiesFilterFragment)?.popBackStack()
                }
            }
        }

    @Composable
    override fun Content() {
        callbacks?.let { vm -> CitiesFilterScreen(vm, onApply = ::apply) }
    }

    /** Hands the picked city to the establishments screen and goes back to it. */
    private fun apply(cityId: Int) {
        // With no nav controller found, nothing is written and the screen stays.
        val navController = findNavControllerOrNull(R.id.citiesFilterFragment) ?: return
        // The result is written before popping, so it is already on the previous entry when that
        // screen comes back; with no previous entry, only the pop happens.
        navController.previousBackStackEntry?.savedStateHandle?.set(CitiesFilterFragmentVM.CITY_ID, cityId)
        navController.popBackStack()
    }

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments) as T
        })[CitiesFilterFragmentVM::class.java]
}
