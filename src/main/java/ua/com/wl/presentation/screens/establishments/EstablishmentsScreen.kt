/*
 * Draws the establishments tab from the view model's city and paged chains plus a network flag.
 * Offline, only the no-connection stub shows. Otherwise a header row shows the city's name or a
 * prompt and opens the cities filter with the current id. Below it one view is chosen: the city
 * stub, an empty or error message, the flattened list of chain headers and their shops, or a
 * spinner. Tapping a chain opens it; tapping a shop stores it as selectedShop and then opens it.
 */
package ua.com.wl.presentation.screens.establishments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.tride.R
import kotlinx.coroutines.flow.StateFlow
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.api.responses.shop.toShop
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.compose.common_view.NoInternetConnection
import ua.com.wl.presentation.compose.common_view.SearchCityScreenInfoStub

/**
 * The city's establishments grouped by chain under the city with its filter; offline, the
 * no-connection stub; without a city, the stub that asks for one.
 */
@Composable
fun EstablishmentsScreen(
    vm: EstablishmentsFragmentVM,
    navController: NavController?,
    networkStatus: StateFlow<Boolean>
) {
    // All three flows are collected before the offline return, so their subscriptions and loaded
    // pages stay alive while the stub shows.
    val online by networkStatus.collectAsState()
    val city by vm.city.collectAsState(initial = null)
    val chains = vm.chains.collectAsLazyPagingItems()
    if (!online) {
        NoInternetConnection()
        return
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = city?.second ?: stringResource(R.string.CHOOSE_CITY),
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f)
            )
            // With no city the filter gets 0, which CitiesFilterFragmentVM turns into no picked
            // city because it keeps only positive ids.
            TextButton(onClick = {
                navController?.navigate(EstablishmentsFragmentDirections.Filter(city?.first ?: 0))
            }) { Text(stringResource(R.string.CITIES_FILTER)) }
        }
        HorizontalDivider()
        val refresh = chains.loadState.refresh
        when {
            // A missing city wins over any load state, since chains is then an empty list.
            city == null -> SearchCityScreenInfoStub(modifier = Modifier.fillMaxWidth())
            // a failed load of another city leaves the last city's rows in the list: the failure shows
            refresh is LoadState.Error && refresh.error is NoElementsException -> Text(
                text = stringResource(R.string.SEARCH_ESTABLISHMENTS_EMPTY_TITLE),
                modifier = Modifier.fillMaxWidth().padding(24.dp)
            )
            // Retry repeats the failed load of the current pager.
            refresh is LoadState.Error -> Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.ESTABLISHMENTS_LOAD_ERROR))
                Button(onClick = { chains.retry() }) { Text(stringResource(R.string.TRY_MORE_TITLE)) }
            }
            // Each chain becomes a header item followed by one item per shop; the "chain" and
            // "shop" prefixes keep a chain's key apart from a shop with the same numeric id.
            chains.itemCount > 0 -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                for (index in 0 until chains.itemCount) {
                    // A null placeholder for a chain not yet loaded is skipped.
                    val chain = chains[index] ?: continue
                    item(key = "chain ${chain.id}") {
                        Text(
                            text = chain.name.orEmpty(),
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.fillMaxWidth()
                                .clickable { navController?.navigate(EstablishmentsFragmentDirections.Chain(chain.id)) }
                                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp)
                        )
                    }
                    chain.shops.orEmpty().forEach { shop ->
                        item(key = "shop ${shop.id}") {
                            ShopItem(shop) {
                                // selectedShop is set first, to a Shop converted by toShop, and
                                // then the shop screen opens with the raw id.
                                vm.selectedShop.value = shop.toShop()
                                navController?.navigate(EstablishmentsFragmentDirections.Shop(shop.id))
                            }
                        }
                    }
                }
            }
            // This branch is reached only with no items, so the spinner never hides loaded rows;
            // not loading, no error and no items falls to the empty text.
            refresh is LoadState.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
            else -> Text(
                text = stringResource(R.string.SEARCH_ESTABLISHMENTS_EMPTY_TITLE),
                modifier = Modifier.fillMaxWidth().padding(24.dp)
            )
        }
    }
}

/** One shop of a chain: its name, address and opening hours. */
@Composable
private fun ShopItem(shop: BaseShopChainResponse, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(text = shop.name.orEmpty())
        // Address and schedule lines appear only when present and non-empty, and each shop ends
        // with a divider.
        shop.address?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
        shop.schedule?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
    }
    HorizontalDivider()
}
