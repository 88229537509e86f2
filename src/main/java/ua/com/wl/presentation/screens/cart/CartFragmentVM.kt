/*
 * Derives all cart state from the current shop's id. Each exposed LiveData uses flatMapLatest to
 * switch to the flow of the newest shop, dropping the previous shop's flow. When there is no
 * current shop, each falls back to a fixed empty value. Counter changes and clearing run as
 * coroutines in viewModelScope whose results are not returned; the screen sees them only through
 * the observed flows.
 */
package ua.com.wl.presentation.screens.cart

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.CartStatus
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.offers.countInCurrentShop

/**
 * The cart of the consumer's current shop: its offers with their pieces, the pieces and the sum,
 * plus and minus on a row (the last piece out takes the offer out) and clearing it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CartFragmentVM @Inject constructor(
    application: Application,
    private val cartInteractor: CartInteractor,
    private val shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * The shared source of the three LiveData below; each one collects it separately while it is
     * observed.
     */
    private val currentShopId = shopsInteractor.observeCurrentShop().map { it?.shopId }

    /** The current shop (fetched as it becomes current), null without one. */
    val shop: LiveData<Shop?> = currentShopId.flatMapLatest { shopId ->
        if (shopId == null) flowOf(null) else shopsInteractor.shopFlow(shopId)
    }.asLiveData(viewModelContext())

    /** The offers in the current shop's cart; none without a current shop. */
    val offers: LiveData<List<Offer>> = currentShopId.flatMapLatest { shopId ->
        if (shopId == null) flowOf(emptyList()) else cartInteractor.observeCartOffers(shopId)
    }.asLiveData(viewModelContext())

    /** The current shop's cart in short: pieces and sum. */
    val status: LiveData<CartStatus> = currentShopId.flatMapLatest { shopId ->
        if (shopId == null) flowOf(CartStatus(0f, 0, 0)) else cartInteractor.observeCartStatus(shopId)
    }.asLiveData(viewModelContext())

    /** The screen's one-off states ([CartUiState] as [UiState.Custom]). */
    val uiState = MutableSharedFlow<UiState<*>>(extraBufferCapacity = 1)

    /** A row's plus: one piece more. */
    fun incCounter(offer: Offer) {
        // The up flag chooses plus; the change is made through the current shop that
        // shopsInteractor reports.
        viewModelScope.launch { cartInteractor.countInCurrentShop(shopsInteractor, offer, up = true) }
    }

    /** A row's minus: one piece less; the last one takes the offer out of the cart. */
    fun decCounter(offer: Offer) {
        // The same call with up set to false, so a row at one piece leaves the cart.
        viewModelScope.launch { cartInteractor.countInCurrentShop(shopsInteractor, offer, up = false) }
    }

    /** Takes every offer out of the current shop's cart. */
    fun clearCart() {
        viewModelScope.launch {
            // Reads the current shop once at call time; with no current shop, nothing is cleared.
            val shopId = currentShopId.first() ?: return@launch
            cartInteractor.clearCart(shopId)
        }
    }
}
