/*
 * Connects CouponsInteractor.loadCoupons to AbsPagingSource. pagesCount is passed to the base
 * class, which drops any next page beyond it. For example, pagesCount 1 loads only the first page.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.coupon

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

/** The consumer's coupons a page at a time, at most [pagesCount] pages (-1: all). */
class CouponsPagingSource(
    pagesCount: Int,
    private val interactor: CouponsInteractor,
) : AbsPagingSource<CouponResponse>(pagesCount = pagesCount) {

    /**
     * The page and size come from AbsPagingSource.load and are passed on unchanged.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<CouponResponse>?> =
        interactor.loadCoupons(page, pageSize)
}
