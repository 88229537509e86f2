/*
 * Shows the establishments list as a Compose screen and reloads it when a city is chosen on
 * another screen. The view model comes from the injected factory, scoped to this fragment, and
 * reaches the rest of the class as the nullable callbacks. In onViewCreated the fragment watches
 * the "city_id" navigation result and, on a new city, writes the city, clears the selected shop
 * and posts a LOAD event to that view model. The toolbar has a back icon, takes its title from the
 * current destination and navigates up on click.
 */
package ua.com.wl.presentation.screens.establishments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.getNavigationResult
import ua.com.wl.core.extensions.navigation.removeNavigationResult
import ua.com.wl.core.extensions.navigation.safeNavController
import ua.com.wl.core.extensions.navigation.titleText
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.networkStatus

@Injectable
class EstablishmentsFragment : ComposeFragment<EstablishmentsFragmentVM>(), Toolbared, Navigabless {

    /**
     * The field is set by injection and must be set before createViewModel runs, or reading the
     * lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // React to the city picked on the filter screen
        getNavigationResult("city_id")?.observe(viewLifecycleOwner) {
            // The result is removed as soon as it arrives, so each delivered city id is handled
            // once.
            removeNavigationResult("city_id")
            val vm = callbacks
            // The reload happens only when the city changes: with city 5 selected, picking 5 again
            // does nothing, while picking 7 sets 7, clears the shop and posts LOAD.
            if (it != vm?.cityId?.value) {
                // The city is written before LOAD is posted, so the load event follows the new
                // value.
                vm?.cityId?.value = it
                vm?.selectedShop?.value = null
                vm?.uiEvents?.value = UiEvent.LOAD
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent? =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title {
                currentDestination()?.titleText()
            }
            navigationClickListener {
                View.OnClickListener {
                    findNavController().navigateUp()
                }
            }
        }

    @Composable
    override fun Content() {
        // Nothing is drawn while callbacks is null.
        callbacks?.let { vm ->
            EstablishmentsScreen(
                vm,
                safeNavController(R.id.establishmentsFragment),
                networkStatus()
            )
        }
    }

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory).get(EstablishmentsFragmentVM::class.java)

}
