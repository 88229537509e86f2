/*
 * Builds the paged promotions stream for one overall kind from the screen's arguments and the
 * filter state inherited from AbsPromotionsFragmentVM. The bundle's promo_overall_type seeds the
 * filter once, at construction. After that, every new filter value replaces the whole paging
 * stream. Paging parameters come from the filter's shop, kind, overall kind and order.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM

/**
 * The promotions of one overall kind (the screen's argument promo_overall_type: DISCOUNT or
 * CASH_BACK; all of them without it, until the filter picks another), of the filter's kind and in
 * its order, page by page.
 */
class OverallPromotionsFragmentVM(
    bundle: Bundle?,
    application: Application,
    val shopsInteractor: ShopsInteractor,
    promotionsInteractor: PromotionsInteractor,
    val configurator: Configurator,
) : AbsPromotionsFragmentVM(application, promotionsInteractor) {

    /** The overall kind of the list. */
    val overallType: PromoOverallType? =
        bundle?.getString("promo_overall_type")?.let { type -> PromoOverallType.entries.firstOrNull { it.value == type } }

    /**
     * Must stay below overallType, because initializers run in declaration order; placed above it,
     * overallType would still be null here. A missing argument, or a string equal to no entry's
     * value, leaves promoOverallType null.
     */
    init {
        // the RETAIL filter starts from the list's kind and may pick another
        filter.value = PromotionsFilter(promoOverallType = overallType)
    }

    /**
     * flatMapLatest drops the previous filter's paging stream whenever the filter changes. Without
     * a shop the source is ALL with a null shop id; with shopId 7 it is SHOP with 7. Pages hold 10
     * items. cachedIn keeps the loaded pages in viewModelScope, so a collector that arrives after
     * a view rebuild gets them without reloading.
     */
    override val promotions: Flow<PagingData<PromotionResponse>> = filter.flatMapLatest { filter ->
        promotionsInteractor.promotionsPagingData(
            if (filter.shopId == null) PromoSource.ALL else PromoSource.SHOP, filter.shopId,
            filter.promoType, null, null, filter.promoOverallType, filter.promoOrderBy, -1, 1, PagingConfig(pageSize = 10)
        )
    }.cachedIn(viewModelScope)

    /**
     * Dagger generates the implementation of this annotated interface; what it must provide comes
     * from ExtraAssistedStatelessViewModelFactory.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<OverallPromotionsFragmentVM>
}
