/*
 * Serves coupon data by sending each API request through the callApi inherited from UseCase and
 * mapping each result to its payload. Paged lists come from a Pager whose paging source receives
 * this interactor and a page count.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.CouponsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.coupon.CouponWalletException
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.coupon.CouponsPagingSource

class CouponsInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val couponsApi: CouponsApiV2
) : CouponsInteractor, UseCase(errorsMapper) {

    /**
     * The response inside the result can be null, and in that case the mapped payload is null too.
     */
    override suspend fun loadCoupons(pageNumber: Int, countPerPage: Int) =
        callApi({ couponsApi.getCoupons(pageNumber, countPerPage) }).map { it?.payload }

    override fun couponsPagingData(
        pagesCount: Int,
        pageNumber: Int,
        config: PagingConfig
    ): Flow<PagingData<CouponResponse>> {
        // The factory builds a new CouponsPagingSource on each call because Paging needs a fresh
        // source after invalidation. Loading starts at pageNumber rather than the first page.
        return Pager(
            config = config,
            initialKey = pageNumber,
            pagingSourceFactory = { CouponsPagingSource(pagesCount, this) }
        ).flow
    }

    /**
     * The second lambda lets callApi wrap a failure of this request as a CouponWalletException
     * built from the message and cause.
     */
    override suspend fun addCouponToWallet(couponId: Int, barcode: String) =
        callApi(
            { couponsApi.addCouponToWallet(couponId, barcode) },
            { message, cause -> CouponWalletException(message, cause) }
        ).map { it?.payload }

    override suspend fun loadCoupon(couponId: Int) =
        callApi({ couponsApi.getCoupon(couponId) }).map { it?.payload }
}
