/*
 * Exposes the consumer's coupons as one paged flow for the coupons list.
 */
package ua.com.wl.presentation.screens.coupons

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.domain.interactors.CouponsInteractor

/** The consumer's coupons a page at a time. */
class CouponsFragmentVM(
    application: Application,
    couponsInteractor: CouponsInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Pages of 20 are requested starting at page 1; cachedIn keeps loaded pages in viewModelScope,
     * so a recollect after a configuration change reuses them instead of starting over.
     */
    val coupons: Flow<PagingData<CouponResponse>> = couponsInteractor
        .couponsPagingData(pagesCount = -1, pageNumber = 1, config = PagingConfig(pageSize = 20))
        .cachedIn(viewModelScope)
}
