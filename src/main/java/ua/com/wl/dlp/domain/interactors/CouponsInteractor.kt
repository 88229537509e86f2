/*
 * Coupon access as suspend calls that return a Result, plus one paging flow. getCoupon and
 * addToWallet are default methods that forward to loadCoupon and addCouponToWallet, so an
 * implementation supplies only the four abstract methods.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.coupon.CouponWalletResponse
import ua.com.wl.dlp.domain.Result

/**
 * The consumer's coupons: a page of them, one in full, and the wallet address for one (refused with
 * a CouponWalletException of the server's type).
 */
interface CouponsInteractor {

    /**
     * A success may still carry a null page, so callers check for it.
     */
    suspend fun loadCoupons(pageNumber: Int, countPerPage: Int): Result<PagedResponse<CouponResponse>?>

    /**
     * Not suspending: the flow yields pages as PagingData instead.
     */
    fun couponsPagingData(pagesCount: Int, pageNumber: Int, config: PagingConfig): Flow<PagingData<CouponResponse>>

    /**
     * addToWallet forwards here, so overriding addToWallet as well would split the behaviour.
     */
    suspend fun addCouponToWallet(couponId: Int, barcode: String): Result<CouponWalletResponse?>

    suspend fun loadCoupon(couponId: Int): Result<CouponResponse?>

    /** [loadCoupon] under the name the coupon screen calls. */
    suspend fun getCoupon(couponId: Int): Result<CouponResponse?> = loadCoupon(couponId)

    /** [addCouponToWallet] under the name the coupon screen calls. */
    suspend fun addToWallet(couponId: Int, barcode: String): Result<CouponWalletResponse?> =
        addCouponToWallet(couponId, barcode)
}
