/*
 * Draws the city's shops as clustered markers on a Google MapView, under a card for the picked
 * shop. Each new batch of paged shops replaces shops and clusterItems and calls showMarkers.
 * getMapAsync later creates the ClusterManager and calls showMarkers too, so the markers appear
 * whichever comes first. The picked shop lives in vm.picked: it is seeded from the shopId argument
 * and replaced by marker taps. Navigation events are handled and reset as on the selector screen.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.maps.android.clustering.ClusterManager
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.navigation.titleText
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.map_screen_utils.ClusterShopItem
import ua.com.wl.presentation.views.map_screen_utils.InfoButtonsBlock

/**
 * The shops of the consumer's city on a Google map (destination shopMapFragment, "shop_id" the shop
 * to show first): a tapped marker puts its shop on the card, a tapped card makes it the current
 * shop and goes back; the filter button, where the graph has the city selector, opens it.
 */
@Injectable
class ShopMapFragment : ComposeFragment<ShopMapFragmentVM>(), Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: ShopMapFragmentVM.Factory

    /** The markers of the shops loaded so far; the cluster manager takes them once the map is ready. */
    var clusterItems: List<ClusterShopItem> = emptyList()
        private set

    /**
     * The Shop objects behind clusterItems, kept so a tapped marker's itemTag can be turned back
     * into its Shop.
     */
    private var shops: List<Shop> = emptyList()

    /**
     * Null until getMapAsync delivers the map, and null again after ON_DESTROY; showMarkers
     * returns early while it is null.
     */
    private var clusterManager: ClusterManager<ClusterShopItem>? = null

    private var googleMap: GoogleMap? = null

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentDestination()?.titleText() }
            navigationClickListener {
                View.OnClickListener { navController()?.popBackStack() }
            }
        }

    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        val pagingItems = vm.shops.collectAsLazyPagingItems()
        // Keeps every loaded item and drops null placeholders. Reading an index also tells paging
        // that it was accessed, so reading up to itemCount prompts further pages and the map fills
        // page by page.
        val loaded = (0 until pagingItems.itemCount).mapNotNull { pagingItems[it] }
        val picked by vm.picked.collectAsState()
        val event by vm.uiEvents.collectAsState()
        // Keyed on the loaded list, so it reruns as pages arrive. If the argument shop is 42 and
        // the first page lacks it, picked stays null; when a later page brings 42, picked becomes
        // that shop. A shop already picked by a tap is never replaced here.
        LaunchedEffect(loaded) {
            shops = loaded
            clusterItems = vm.clusterItems(loaded)
            showMarkers()
            if (vm.picked.value == null) vm.picked.value = loaded.firstOrNull { it.id == vm.shopId }
        }
        // Other events, SelectShop included, fall to else and are not reset here.
        LaunchedEffect(event) {
            when (event) {
                ShopChainUiEvent.GoHome -> navController()?.popBackStack()
                ShopChainUiEvent.SelectCity -> navController()?.navigate(R.id.citySelector)
                else -> return@LaunchedEffect
            }
            vm.resetUiEvent()
        }
        // The filter button is offered only when the current destination has an action to
        // citySelector; otherwise toFilter is null.
        val hasCitySelector = navController()?.currentDestination?.getAction(R.id.citySelector) != null
        Box(modifier = Modifier.fillMaxSize()) {
            // AndroidView calls the factory once when the view enters the composition, so the map
            // view and its lifecycle observer are set up once per entry.
            AndroidView(factory = ::mapView, modifier = Modifier.fillMaxSize())
            InfoButtonsBlock(
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                shop = picked,
                isCentre = false,
                toUserLocation = {},
                toShopDetail = { picked?.let { vm.uiEvents.value = ShopChainUiEvent.SelectShop(it.id) } },
                toFilter = if (hasCitySelector) {
                    { vm.uiEvents.value = ShopChainUiEvent.SelectCity }
                } else null
            )
        }
    }

    /** A map view that follows the fragment's view lifecycle and clusters the markers once ready. */
    private fun mapView(context: Context): MapView = MapView(context).also { view ->
        view.onCreate(null)
        // MapView needs its lifecycle calls forwarded by hand, here from the view lifecycle so the
        // map ends with the view. An observer added late still gets the missed ON_START and
        // ON_RESUME, because LifecycleRegistry replays events up to the current state. ON_CREATE
        // goes to the else branch because onCreate was already called directly above.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> view.onStart()
                Lifecycle.Event.ON_RESUME -> view.onResume()
                Lifecycle.Event.ON_PAUSE -> view.onPause()
                Lifecycle.Event.ON_STOP -> view.onStop()
                // The map and the manager are dropped before the view is destroyed, so a later
                // showMarkers finds no manager.
                Lifecycle.Event.ON_DESTROY -> { clusterManager = null; googleMap = null; view.onDestroy() }
                else -> Unit
            }
        })
        view.getMapAsync { map ->
            val manager = ClusterManager<ClusterShopItem>(context, map)
            // The manager needs camera idle events to recluster after a zoom, and marker clicks so
            // they reach its item listener.
            map.setOnCameraIdleListener(manager)
            map.setOnMarkerClickListener(manager)
            // Maps the marker back to its shop by itemTag == Shop.id. Returning true consumes the
            // click, so the map's own info window and camera move do not happen.
            manager.setOnClusterItemClickListener { item ->
                callbacks?.picked?.value = shops.firstOrNull { it.id == item.itemTag }
                true
            }
            clusterManager = manager
            googleMap = map
            showMarkers()
        }
    }

    private fun showMarkers() {
        val manager = clusterManager ?: return
        // Clears before adding, so calling this after every page, or twice in a row, leaves one
        // marker per shop; cluster() then redraws them.
        manager.clearItems()
        manager.addItems(clusterItems)
        manager.cluster()
        // Centres on the argument shop's marker if it is loaded, otherwise on the first marker.
        // Each call moves the camera again, so a page that arrives later recentres it.
        val first = clusterItems.firstOrNull { it.itemTag == callbacks?.shopId } ?: clusterItems.firstOrNull()
        first?.let { googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, 13f)) }
    }

    private fun navController() = findNavControllerOrNull(R.id.shopMapFragment)

    /**
     * Same pattern as the selector: one view model per fragment, created through the assisted
     * factory with the fragment's arguments.
     */
    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments) as T
        })[ShopMapFragmentVM::class.java]
}
