/*
 * Emits every shop from the repository flow for the chain's shopId, or emptyShopFlow when there is
 * no chain.
 */
package ua.com.wl.presentation.screens.offers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.utils.emptyShopFlow

private suspend fun FlowCollector<Shop>.collectShopsOf(
    adapter: OffersAdapter,
    chain: ShopChain?
) {
    emitAll(
        if (chain == null) emptyShopFlow()
        else adapter.repository.shopFlow(chain.shopId)
    )
}
