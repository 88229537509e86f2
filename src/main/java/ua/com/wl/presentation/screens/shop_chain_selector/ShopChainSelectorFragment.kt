/*
 * Draws the shop and chain selector in Compose and turns the view model's shared event flow into
 * navigation. Taps on the city, the search box and the shop rows write events into vm.uiEvents. A
 * LaunchedEffect keyed on the current event navigates for SelectCity, ShopMap, SearchShop and
 * GoHome, then resets the flow to NONE. SelectShop is left to the view model, which posts GoHome
 * once the shop loads.
 */
package ua.com.wl.presentation.screens.shop_chain_selector

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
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
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle
import ua.com.wl.presentation.screens.shop_chain_selector.ui.CitySelector
import ua.com.wl.presentation.screens.shop_chain_selector.ui.ShopChainSelectorContainer
import ua.com.wl.presentation.screens.shop_chain_selector.ui.shopItems
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent
import ua.com.wl.presentation.toolbarContent

/**
 * The shop and chain selector (the Other tab's city item, destination shopChainSelectorFragment):
 * the consumer's city, which opens the city selector, the shop search, and the city's shops; a
 * tapped shop becomes the consumer's current shop and the screen closes.
 */
@Injectable
class ShopChainSelectorFragment : ComposeFragment<ShopChainSelectorFragmentVM>(), Toolbared, Navigabless {

    /**
     * Set by Dagger before createViewModel uses it.
     */
    @Inject
    lateinit var viewModelFactory: ShopChainSelectorFragmentVM.Factory

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentDestination()?.titleText() }
            navigationClickListener {
                // If no nav controller is found, the tap does nothing.
                View.OnClickListener { navController()?.popBackStack() }
            }
        }

    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        // The null initial values let the first frame draw before the flows emit, so CitySelector
        // can receive a null name.
        val city by vm.city.collectAsState(initial = null)
        val currentShopId by vm.currentShopId.collectAsState(initial = null)
        val shops = vm.shops.collectAsLazyPagingItems()
        val event by vm.uiEvents.collectAsState()
        // The reset after navigating is needed. uiEvents is a StateFlow, which ignores a write
        // equal to its current value. Without NONE in between, a second tap on the city would not
        // navigate again, and the effect would replay the old event when the composition restarts.
        LaunchedEffect(event) {
            // SelectShop and NONE fall to else and return before the reset, so a pending
            // SelectShop stays in place for the view model's collector.
            when (val e = event) {
                ShopChainUiEvent.SelectCity -> navController()?.navigate(R.id.citySelector)
                is ShopChainUiEvent.ShopMap -> navController()?.navigate(R.id.toShopMap, bundleOf("shop_id" to e.shopId))
                ShopChainUiEvent.SearchShop -> navController()?.navigate(R.id.searchShop)
                // The view model posts GoHome after the picked shop loads, and popping the back
                // stack closes this screen.
                ShopChainUiEvent.GoHome -> navController()?.popBackStack()
                else -> return@LaunchedEffect
            }
            vm.resetUiEvent()
        }
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // The whole city row is clickable and only writes SelectCity; the effect above does
            // the navigation.
            CitySelector(
                modifier = Modifier.padding(top = 16.dp)
                    .clickable { vm.uiEvents.value = ShopChainUiEvent.SelectCity },
                city = city?.name
            )
            ShopChainSelectorContainer(
                modifier = Modifier.padding(bottom = 8.dp)
                    .clickable { vm.uiEvents.value = ShopChainUiEvent.SearchShop }
            ) {
                Text(
                    text = stringResource(R.string.SEARCH_SHOP),
                    style = primaryRegularTextStyle(),
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }
            LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
                // The rows get the event flow to write into and the current shop's id so they can
                // mark that shop.
                shopItems(true, lazyPagingItems = shops, uiEvents = vm.uiEvents, currentShopId = currentShopId,
                    showOnMap = true)
            }
        }
    }

    private fun navController() = findNavControllerOrNull(R.id.shopChainSelectorFragment)

    /**
     * ViewModelProvider keeps one instance per fragment, so create runs only when none is stored
     * yet; the assisted factory receives the fragment's arguments, which may be null.
     */
    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // modelClass is ignored; the cast holds because ShopChainSelectorFragmentVM is the
            // only class ever requested from this provider.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments) as T
        })[ShopChainSelectorFragmentVM::class.java]
}
