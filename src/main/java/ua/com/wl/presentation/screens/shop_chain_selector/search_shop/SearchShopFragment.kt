/*
 * Hosts the shop search in Compose. A text field writes each keystroke into the view model's
 * searchQuery, and SearchShopScreen draws the results from the same view model. A GoHome event in
 * uiEvents pops back to the previous screen. The view model is made once per fragment through the
 * injected assisted factory, with the fragment's arguments.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
import ua.com.wl.data.system.LocationClient
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent
import ua.com.wl.presentation.toolbarContent

/**
 * The shop search of the selector (destination searchShopFragment): the shops whose name or
 * address holds the typed text (three letters or more); a tapped one becomes the current shop and
 * the screen goes back to the selector.
 */
@Injectable
class SearchShopFragment : ComposeFragment<SearchShopFragmentVM>(), Toolbared, Navigabless {

    /**
     * lateinit: this must be injected before createViewModel runs, or the access throws.
     */
    @Inject
    lateinit var viewModelFactory: SearchShopFragmentVM.Factory

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentDestination()?.titleText() }
            // Back pops this screen; if no controller is found, the tap does nothing.
            navigationClickListener {
                View.OnClickListener { navController()?.popBackStack() }
            }
        }

    @Composable
    override fun Content() {
        // Until the view model is attached, nothing is drawn.
        val vm = callbacks ?: return
        val query by vm.searchQuery.collectAsState()
        val event by vm.uiEvents.collectAsState()
        // remember keeps one LocationClient across recompositions instead of building a new one
        // each time.
        val locationClient = remember { LocationClient(requireContext()) }
        // Keyed on the event, so the effect runs again each time uiEvents changes value.
        LaunchedEffect(event) {
            if (event == ShopChainUiEvent.GoHome) {
                // The reset comes before leaving so the handled GoHome is not acted on again if
                // the effect restarts.
                vm.resetUiEvent()
                navController()?.popBackStack()
            }
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // A null query shows as empty text.
            OutlinedTextField(
                value = query.orEmpty(),
                onValueChange = { vm.searchQuery.value = it },
                placeholder = { Text(stringResource(R.string.SEARCH_SHOP)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
            SearchShopScreen(viewModel = vm, locationClient = locationClient)
        }
    }

    /**
     * All navigation from this screen goes through this lookup, and each caller skips the step
     * when it returns null.
     */
    private fun navController() = findNavControllerOrNull(R.id.searchShopFragment)

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments ?: Bundle()) as T
        })[SearchShopFragmentVM::class.java]
}
