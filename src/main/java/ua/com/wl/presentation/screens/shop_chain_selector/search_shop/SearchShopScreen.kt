/*
 * Shows a pull-to-refresh list of shops for a search, paged from the view model, with a stub shown
 * when the list is empty. While no location is stored, and once location permissions are granted
 * and GPS is on, coordinates are streamed from the location client into the view model's
 * currentLocation as "lat;lon". The paging items are collected on ioDispatcher and passed to
 * StateListScreen along with the search query and empty-state resources. The list itself is a
 * LazyColumn of shop items wired to the view model's uiEvents, and SearchScreenInfoStub supplies
 * the empty-state content.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import io.uployal.tride.R
import ua.com.wl.data.system.LocationClient
import ua.com.wl.presentation.compose.state_screen.state_list_screen.StateListScreen
import ua.com.wl.presentation.compose.text_style.greyMediumTextStyle
import ua.com.wl.presentation.screens.shop_chain_selector.ui.shopItems
import ua.com.wl.utils.gpsEnabled
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.locationPermissions

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)
@Composable
fun SearchShopScreen(
    viewModel: SearchShopFragmentVM,
    locationClient: LocationClient?,
) {
    val context = LocalContext.current
    // GPS state is read once, when this composable is first composed, and cached by remember;
    // nothing in this file sets it again afterwards.
    val isGpsEnabled = remember { mutableStateOf(gpsEnabled(context)) }
    val userLocation by viewModel.currentLocation.collectAsState()
    val requestPermissions = rememberMultiplePermissionsState(permissions = locationPermissions.toList())
    val searchQuery by viewModel.searchQuery.collectAsState()

    // Keyed on the permission grant and the GPS flag, so the effect restarts when either changes.
    // userLocation is read inside but is not a key, so a change to it alone does not relaunch the
    // effect.
    LaunchedEffect(requestPermissions.allPermissionsGranted, isGpsEnabled.value) {
        // All three conditions must hold: the stored location is null or blank, every location
        // permission is granted, and GPS is on. If locationClient or its flow is null, nothing is
        // collected.
        if (userLocation.isNullOrBlank() && requestPermissions.allPermissionsGranted && isGpsEnabled.value) {
            // collect suspends for as long as the flow emits, with each fix overwriting the stored
            // value; for example, latitude 50.45 and longitude 30.52 become "50.45;30.52". It
            // stops when a key change or leaving composition cancels the effect.
            locationClient?.currentLocation?.collect { location ->
                viewModel.currentLocation.value = "${location.latitude};${location.longitude}"
            }
        }
    }

    // Paging collection runs on ioDispatcher rather than on the composition's default context.
    val shopPagingItems = viewModel.shopPagingData.collectAsLazyPagingItems(
        context = ioDispatcher
    )
    val uiEvents = viewModel.uiEvents

    // rememberSaveable keeps the refreshing flag across configuration changes.
    val refreshing = rememberSaveable { mutableStateOf(false) }
    // onRefresh sets the flag, asks the paging items to reload and clears the flag in the same
    // callback. refresh() is not a suspending call, so the flag is false again before the callback
    // returns.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = {
            refreshing.value = true
            shopPagingItems.refresh()

            refreshing.value = false
        },
    )

    // Applying pullRefresh to the outer Box lets a drag anywhere over the list drive
    // pullRefreshState.
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {

        // The empty-state lambda uses this Box's scope for align, which places the stub at the top
        // centre of the Box.
        StateListScreen(
            emptyStateText = R.string.SEARCH_NO_ITEMS,
            emptyStateRes = R.drawable.ic_empty_search,
            true,
            true,
            searchedQuery = searchQuery,
            emptyStateUIProvider = { SearchScreenInfoStub(modifier = Modifier.align(Alignment.TopCenter)) },
            itemsLazy = shopPagingItems,
            listItemTypeWithContent = {
                val listState = rememberLazyListState()

                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    shopItems(
                        true,
                        lazyPagingItems = shopPagingItems,
                        uiEvents = uiEvents,
                    )
                }
            }
        )

        // The indicator is declared after the list, so it is drawn on top of it within the Box.
        PullRefreshIndicator(refreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun SearchScreenInfoStub(modifier: Modifier) {
    // The caller's modifier is applied first, then a 48 dp top inset is added to it.
    Column(
        modifier = modifier.padding(top = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ic_stub_search_shop),
            contentDescription = null,
            modifier = Modifier.size(250.dp),
        )

        // The 54 dp side padding narrows the centred caption beneath the image.
        Text(
            modifier = Modifier.padding(
                start = 54.dp,
                top = 16.dp,
                end = 54.dp,
            ),
            text = stringResource(id = R.string.SEARCH_ESTABLISHMENTS_EMPTY_TITLE),
            textAlign = TextAlign.Center,
            style = greyMediumTextStyle(fontWeight = FontWeight.Medium),
        )
    }
}
