/*
 * Supplies the non-retail promotions list. Each filter value that the shared base class holds
 * becomes a new paging request, and the pages are cached in viewModelScope, so the collectors
 * share them. It also fetches the consumer's current shop on demand, for opening a promotion.
 */
package ua.com.wl.presentation.screens.promotions

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM

/**
 * The promotions: all of the business's, or a shop's where the filter names one, of the filter's
 * kind and in its order, page by page.
 */
class PromotionsFragmentVM(
    application: Application,
    promotionsInteractor: PromotionsInteractor,
    private val shopsInteractor: ShopsInteractor,
) : AbsPromotionsFragmentVM(application, promotionsInteractor) {

    /**
     * flatMapLatest drops the previous request when the filter changes. A null shop id asks for
     * all promotions and any other id for that shop's; both use the filter's kind and order, and
     * the other arguments are passed as fixed values.
     */
    override val promotions: Flow<PagingData<PromotionResponse>> = filter.flatMapLatest { filter ->
        promotionsInteractor.promotionsPagingData(
            if (filter.shopId == null) PromoSource.ALL else PromoSource.SHOP, filter.shopId,
            filter.promoType, null, null, null, filter.promoOrderBy, -1, 1, PagingConfig(pageSize = 10)
        )
    }.cachedIn(viewModelScope)

    /** The consumer's current shop as the server has it (a promotion opens for it), or none. */
    suspend fun loadShop(): Shop? =
        shopsInteractor.observeCurrentShop().first()?.let { shopsInteractor.fetchShop(it.shopId).get() }

    /** Makes the promotions list's view model. */
    fun interface Factory {
        /**
         * Takes no arguments, unlike the assisted factories, since this list reads nothing from a
         * bundle.
         */
        fun create(): PromotionsFragmentVM
    }
}
