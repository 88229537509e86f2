/*
 * Draws one offer in Compose from its view model's LiveData. The UI state chooses between a
 * failure with a retry, a spinner and the offer itself, while the offer, consumer, shop and cart
 * data fill in the content. An observer registered in onViewCreated waits for a success followed
 * by IDLE. It then reads the stored offer and, once per fragment instance, sends CollectBonuses as
 * a view-model event. The BonusesCollected custom state that comes back is shown as a toast.
 * Favourite changes call the offers interactor directly and show a toast only on failure.
 */
package ua.com.wl.presentation.screens.offer

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotion
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.localizedMessageOf
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.compose.custom_view.CounterButton
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.compose.common_view.FailureWithRetry

/**
 * One offer (the arguments' offer_id, as sold in shop_id or the consumer's current shop): its name,
 * price, text, variants and promotions, with adding it to the favourites or taking it out. Once it
 * has loaded, the consumer collects its bonuses for viewing, unless the stored offer says they were
 * collected already. It has no injected fields: its view model comes from the main screen's
 * view-model factory with this screen's arguments.
 */
@Injectable
class OfferFragment : ComposeFragment<OfferFragmentVM>(), Toolbared {

    /** Whether this view has seen the offer loaded, and has asked for its bonuses since. */
    private var loaded = false
    /**
     * Both flags live on the fragment, not on its view, so a view rebuilt when returning from the
     * back stack does not ask for the bonuses again.
     */
    private var bonusesAsked = false

    override fun createViewModel(): OfferFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[OfferFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model, no observer is registered and the bonuses are never requested.
        val vm = callbacks ?: return
        // every state reaches this observer, also the bonuses' outcome that is replaced at once
        vm.uiState.observe(viewLifecycleOwner) { state ->
            when {
                // Example: the states Loading, Success, IDLE arrive in turn. Success sets loaded,
                // and the IDLE after it triggers the single request. An IDLE before any Success
                // does nothing.
                state is UiState.Success<*> -> loaded = true
                // the load is over: collect the bonuses for viewing once
                state == UiState.IDLE && loaded && !bonusesAsked -> {
                    bonusesAsked = true
                    // bonusesAsked is set before the launch, so a second IDLE that arrives while
                    // the stored offer is still being read cannot start another request.
                    collectBonusesUnlessCollected(vm)
                }
                else -> ((state as? UiState.Custom)?.state as? OfferUiState.BonusesCollected)?.let(::bonusesDone)
            }
        }
    }

    private fun collectBonusesUnlessCollected(vm: OfferFragmentVM) {
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes the stored value current at that moment and stops collecting; when no
            // offer is stored, nothing is sent.
            val stored = vm.offersInteractor.observeOffer(vm.offerId).first()
            // A null bonusesCollected counts as not collected, so only an explicit true skips the
            // request.
            if (stored != null && stored.bonusesCollected != true) vm.events.value = OfferUiEvent.CollectBonuses
        }
    }

    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        // While a custom state is up, its previous state decides what the screen shows, so a
        // bonuses outcome does not replace the offer on screen.
        val state by vm.uiState.observeAsState()
        val shown = (state as? UiState.Custom)?.previous ?: state
        val offer by vm.offer.observeAsState()
        val consumer by vm.consumer.observeAsState()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            when {
                // A failure takes precedence even over an offer already held, and the retry button
                // sends REFRESH as a view-model event.
                shown is UiState.Failure ->
                    FailureWithRetry((shown as UiState.Failure).error) { vm.events.value = UiEvent.REFRESH }
                // The spinner shows whenever no offer is held, or whenever loading is in progress,
                // even if an older offer exists.
                offer == null || shown == UiState.Loading -> CircularProgressIndicator()
                else -> Offer(vm, offer!!)
            }
            // The balance line sits outside the when, so it appears under the failure and the
            // spinner too, whenever the consumer has a balance.
            consumer?.bonusesBalance?.let {
                Text(stringResource(R.string.OFFER_BONUSES_BALANCE, it), Modifier.padding(top = 16.dp))
            }
        }
    }

    @Composable
    private fun Offer(vm: OfferFragmentVM, offer: Offer) {
        Text(offer.name.orEmpty(), fontWeight = FontWeight.Bold)
        // When price or oldPrice returns null, that line is left out; the old price is drawn
        // struck through.
        offer.price()?.let { Text(stringResource(R.string.currency_symbols, it)) }
        offer.oldPrice()?.let {
            Text(stringResource(R.string.currency_symbols, it), textDecoration = TextDecoration.LineThrough)
        }
        offer.description?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
        offer.variants?.takeIf { it.isNotEmpty() }?.let { variants ->
            Text(stringResource(R.string.OFFER_VARIANTS), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
            variants.forEach { variant ->
                val price = variant.discountPrice ?: variant.tradeItemPriceInMoney ?: variant.productPrice
                Text(
                    if (price == null) variant.productName.orEmpty()
                    else stringResource(R.string.OFFER_VARIANT, variant.productName.orEmpty(), price)
                )
            }
        }
        offer.promos?.let { promos ->
            promos.discount?.let { Promotion(R.string.OFFER_PROMO_DISCOUNT, it) }
            promos.cashBack?.let { Promotion(R.string.OFFER_PROMO_CASH_BACK, it) }
        }
        PreOrderCounter(vm, offer)
        val favourite = offer.isFavourite == true
        // The button sends the opposite of the current flag, with a null isFavourite counting as
        // not favourite. The label changes when the offer LiveData emits the updated offer.
        Button(onClick = { changeFavourite(vm, offer.id, !favourite) }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(if (favourite) R.string.OFFER_REMOVE_FROM_FAVOURITES else R.string.OFFER_ADD_TO_FAVOURITES))
        }
    }

    /**
     * The offer's pieces in the shop's cart, with plus and minus, where the offer and the shop take
     * pre-orders (as on the offer cards).
     */
    @Composable
    private fun PreOrderCounter(vm: OfferFragmentVM, offer: Offer) {
        val shop by vm.shop.observeAsState()
        val cart by vm.cart.observeAsState()
        // Both the offer and the shop must allow pre-orders explicitly, with null counting as not
        // allowed. The retail template hides the counter in every case, and so does a shop
        // LiveData that holds no value yet.
        if (offer.permissions?.isPreOrderAllowed != true || shop?.permissions?.isPreOrderAllowed != true ||
            vm.configurator.getTemplate() == Template.RETAIL
        ) return
        // Without a cart, the count reads 0, which passes enabled as false.
        val count = cart?.orderCounter ?: 0
        val weight = cart?.orderCounterWeight
        CounterButton(
            modifier = Modifier.padding(top = 8.dp),
            text = if (offer.isWeighted == true && weight != null) {
                // Weighted offers show their weight with two decimals, so 1.5 becomes 1.50, with
                // the decimal separator following the default locale; all other offers show the
                // piece count.
                stringResource(R.string.WEIGHT_UNITS, String.format("%.2f", weight))
            } else {
                count.toString()
            },
            enabled = count > 0,
            onIncrement = vm::incOfferPreOrderCounter,
            onDecrement = vm::decOfferPreOrderCounter
        )
    }

    @Composable
    private fun Promotion(title: Int, promotion: OfferPromotion) {
        // A missing name or percent becomes empty text, so the promotion line still shows its
        // title with blanks.
        Text(stringResource(title, promotion.name.orEmpty(), promotion.percent.orEmpty()), Modifier.padding(top = 8.dp))
        // The date line appears only when the criteria carry a dates range; a missing end shows as
        // empty text.
        promotion.criteria?.datesRange?.let {
            Text(stringResource(R.string.OFFER_PROMO_DATES, it.lower.orEmpty(), it.upper.orEmpty()))
        }
    }

    /** Adds the offer to the favourites ([favourite]) or takes it out; the stored offer follows. */
    private fun changeFavourite(vm: OfferFragmentVM, offerId: Int, favourite: Boolean) {
        // The call runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // before it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = if (favourite) vm.offersInteractor.addOfferToFavourite(offerId)
            else vm.offersInteractor.removeOfferFromFavourite(offerId)
            // A success shows nothing here; only a failure's localised message is shown as a
            // toast.
            if (result is Result.Failure) toast(localizedMessageOf(result.throwable, requireContext()))
        }
    }

    /** Says that the bonuses for viewing were collected, or why not. */
    private fun bonusesDone(outcome: OfferUiState.BonusesCollected) {
        // When isCollected is false, the message comes from outcome.error.
        toast(if (outcome.isCollected) getString(R.string.OFFER_BONUSES_COLLECTED) else localizedMessageOf(outcome.error, requireContext()))
    }

    private fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@OfferFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
