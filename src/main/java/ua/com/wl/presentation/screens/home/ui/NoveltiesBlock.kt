/*
 * Renders the novelty offers loaded so far into the paging items as a plain titled column, handing
 * each offer, the shared rank, shop and configurator, and the counter and tap callbacks on to
 * OfferNoveltyItem. The caller owns the paging items and the callbacks; this function only reads
 * them.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.paging.compose.LazyPagingItems
import io.uployal.tride.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.screens.home.ui.novelties.OfferNoveltyItem

/**
 * The home tab's novelties: a titled column of the first page's novelty offers with a link to all
 * of them, or nothing while there are none.
 */
@Composable
fun NoveltiesBlock(
    pagingData: LazyPagingItems<Offer>,
    rank: LiveData<Rank>,
    shop: LiveData<Shop>,
    configurator: Configurator,
    decCounter: (Offer) -> Unit,
    incCounter: (Offer) -> Unit,
    navigateToDetail: (Offer) -> Unit,
    showAll: () -> Unit
) {
    if (pagingData.itemCount > 0) {
        ListTitle(title = R.string.NOVELTIES, showAll = showAll)
        Column(modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 16.dp, end = 12.dp)) {
            // A plain loop over itemCount rather than a lazy list, so every loaded item is
            // composed at once; reading each one by index also tells the pager which items are
            // being accessed, which can start the next page's load.
            for (index in 0 until pagingData.itemCount) {
                // A null entry is a placeholder slot, and it is skipped rather than drawn.
                pagingData[index]?.let { offer ->
                    OfferNoveltyItem(
                        modifier = Modifier.fillMaxWidth(),
                        item = offer,
                        rank = rank,
                        shop = shop,
                        configurator = configurator,
                        decCounter = decCounter,
                        incCounter = incCounter,
                        onClick = navigateToDetail
                    )
                }
            }
        }
    }
}
