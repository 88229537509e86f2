/*
 * Adds the selector's shop rows to a lazy list from a paged list, each row a
 * ShopChainSelectorContainer card. Rows act on nothing themselves: every tap becomes a
 * ShopChainUiEvent written into the shared uiEvents flow, which the owning view model or screen
 * reacts to.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import io.uployal.tride.R
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.text_style.greyRegularTextStyle
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent

/**
 * The shops of [lazyPagingItems], one card each with the name and address; the current shop
 * ([currentShopId]) says so. A tap sends [ShopChainUiEvent.SelectShop] to [uiEvents] when
 * [isSelectable], else [ShopChainUiEvent.ShopInfo]; with [showOnMap] each row's "on the map"
 * sends [ShopChainUiEvent.ShopMap].
 */
fun LazyListScope.shopItems(
    isSelectable: Boolean,
    lazyPagingItems: LazyPagingItems<Shop>,
    uiEvents: MutableStateFlow<UiEvent>,
    currentShopId: Int? = null,
    showOnMap: Boolean = false,
) {
    // Keys are shop ids, so rows keep their state as pages load; ids must be unique, since a lazy
    // list rejects duplicate keys. Reading an item also prompts paging to load further pages, and
    // a placeholder that has not loaded yet (null) draws no row.
    items(count = lazyPagingItems.itemCount, key = lazyPagingItems.itemKey { it.id }) { index ->
        val shop = lazyPagingItems[index] ?: return@items
        ShopChainSelectorContainer(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable {
                    // This assigns to a StateFlow, so an event equal to the current value is not a
                    // change. The same shop tapped twice in a row emits once unless the event was
                    // reset in between.
                    uiEvents.value = if (isSelectable) ShopChainUiEvent.SelectShop(shop.id)
                    else ShopChainUiEvent.ShopInfo(shop.id)
                }
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(
                    text = shop.name.orEmpty(),
                    style = primaryMediumTextStyle(
                        if (shop.id == currentShopId) FontWeight.Bold else FontWeight.Normal
                    )
                )
                shop.address?.let { Text(text = it, style = greyRegularTextStyle()) }
                // Matching currentShopId both bolds the name above and adds the current-shop
                // label.
                if (shop.id == currentShopId) {
                    Text(text = stringResource(R.string.CURRENT_SHOP), style = greyRegularTextStyle())
                }
                // The inner clickable takes the tap on this text, so the card's own click does not
                // also fire.
                if (showOnMap) {
                    Text(
                        text = stringResource(R.string.ON_MAP),
                        style = primaryMediumTextStyle(),
                        modifier = Modifier.padding(top = 8.dp)
                            .clickable { uiEvents.value = ShopChainUiEvent.ShopMap(shop.id) }
                    )
                }
            }
        }
    }
}
