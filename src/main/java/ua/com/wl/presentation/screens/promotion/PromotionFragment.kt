/*
 * Draws one promotion and its offers in a single scrolling column, from the view model's live data
 * and paged offers. The column holds the promotion's header, a spinner while loading, an error
 * with a retry that reloads, and one row per offer. Each row opens the offer screen on tap. A row
 * shows a counter when a shop is known, both the offer and the shop allow pre-orders, and the
 * template is not RETAIL; the counter reads the cart for that shop and offer and changes it
 * through the view model. The toolbar goes back and takes its title from the current destination.
 */
package ua.com.wl.presentation.screens.promotion

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.custom_view.CounterButton
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.binding.formatPercent
import ua.com.wl.presentation.compose.common_view.FailureWithRetry

/**
 * One promotion (the arguments' promotion_id): its name, kind, percent, dates and text, and its
 * offers, each with the counter into the current shop's pre-order cart where the offer and the
 * shop take pre-orders (as on the offer screen); a tapped offer opens. It has no injected fields:
 * its view model comes from the main screen's view-model factory with this screen's arguments.
 */
@Injectable
class PromotionFragment : ComposeFragment<PromotionFragmentVM>(), Toolbared {

    /**
     * Scoped to this fragment, with only the factory taken from the activity, so the view model
     * and its loads end when this screen is destroyed.
     */
    override fun createViewModel(): PromotionFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[PromotionFragmentVM::class.java]

    @Composable
    override fun Content() {
        // When callbacks is null the composable draws nothing and returns.
        val vm = callbacks ?: return
        val promotion by vm.promotion.observeAsState()
        val error by vm.error.observeAsState()
        val loading by vm.loading.observeAsState()
        val shop by vm.shop.observeAsState()
        // The paged offers are empty until the view model's load has stored them, so itemCount is
        // 0 until then.
        val offers = vm.offers.collectAsLazyPagingItems()
        LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
            // Each part is its own lazy item and appears only while its value is set, so parts can
            // show together. For example, the promotion can show with an error from its offers'
            // load beneath it.
            promotion?.let { item { Promotion(it) } }
            if (loading == true) item { CircularProgressIndicator() }
            // Retry calls load, which clears the error and fetches the promotion and its offers
            // again.
            error?.let { failure -> item { FailureWithRetry(failure, vm::load) } }
            // The offers' heading appears only when at least one offer has been paged in.
            if (offers.itemCount > 0) {
                item {
                    Text(stringResource(R.string.PROMOTION_OFFERS), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp))
                }
            }
            // A null item is a placeholder not loaded yet and draws no row. Each row gets the
            // offer's own quantity as its fallback count.
            items(offers.itemCount) { index -> offers[index]?.let { OfferRow(vm, it, it.quantity, shop) } }
        }
    }

    @Composable
    private fun Promotion(promotion: PromotionResponse) {
        Text(promotion.name.orEmpty(), fontWeight = FontWeight.Bold)
        // Only isDiscount picks the discount label; any other promotion is labelled as cash back.
        Text(stringResource(if (promotion.isDiscount()) R.string.DISCOUNT else R.string.CASH_BACK))
        promotion.percent?.let { Text(formatPercent(it)) }
        // Shown only when the criteria hold dates. The format string gets the lower bound first,
        // then the upper.
        promotion.criteria.dates?.let { Text(stringResource(R.string.PROMOTION_DATES, it.lower, it.upper)) }
        promotion.description?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
    }

    @Composable
    // the count apart: the offer's equality leaves its cart quantity out
    private fun OfferRow(vm: PromotionFragmentVM, offer: Offer, quantity: Int, shop: Shop?) {
        Row(Modifier.fillMaxWidth().clickable { openOffer(vm, offer) }.padding(vertical = 8.dp)) {
            Column(Modifier.weight(1f)) {
                Text(offer.name.orEmpty())
                offer.price()?.let { Text(stringResource(R.string.currency_symbols, it)) }
            }
            // Without a known shop, pre-orders on for both the offer and the shop, and a template
            // other than RETAIL, the row shows only the name and price.
            if (shop != null && offer.permissions?.isPreOrderAllowed == true && shop.permissions?.isPreOrderAllowed == true &&
                vm.configurator.getTemplate() != Template.RETAIL
            ) {
                // the offer's pieces in the shop's cart, as the offer screen reads them
                val cart by remember(shop.id, offer.id) { vm.cartInteractor.observeCart(shop.id, offer.id) }
                    .collectAsState(initial = null)
                // The count falls back to the offer's quantity until the cart emits, or when the
                // cart holds no entry. For example, a null cart and a quantity of 2 show 2.
                val count = cart?.orderCounter ?: quantity
                // A count of 0 passes enabled = false to the counter.
                CounterButton(
                    text = count.toString(),
                    enabled = count > 0,
                    onIncrement = { vm.incCounter(offer) },
                    onDecrement = { vm.decCounter(offer) }
                )
            }
        }
    }

    /**
     * Passes the offer id together with this screen's shop id and cart flags from its arguments,
     * so the offer opens in the same shop context.
     */
    private fun openOffer(vm: PromotionFragmentVM, offer: Offer) {
        findNavController().navigate(
            PromotionFragmentDirections.Offer(offer.id, vm.args.shopId, vm.args.isCartEnabled, vm.args.isPreOrderAllowed)
        )
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        // The title follows the destination this fragment is shown as, and may be null.
        title { currentDestinationOf(this@PromotionFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
