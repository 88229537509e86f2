/*
 * Picks what the home screen shows from the combined state of its paged sections: a loading
 * indicator, an empty-page stub, an error screen, or the caller's content. Which sections are
 * visible depends on the template, configuration flags and business info, and that visibility
 * decides whose loading and failure count. The chosen branch also writes the shared
 * isNoInternetConnection state, and nothing renders while shop is null.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems

import io.uployal.tride.R

import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.dlp.utils.getApiErrorType
import ua.com.wl.presentation.compose.state_screen.LoadingState
import ua.com.wl.presentation.compose.state_screen.isPagingFailed
import ua.com.wl.presentation.compose.state_screen.isPagingLoading
import ua.com.wl.presentation.compose.state_screen.getPagingError
import ua.com.wl.presentation.compose.state_screen.state_list_screen.EmptyStateListScreen
import ua.com.wl.presentation.compose.state_screen.state_list_screen.ErrorStateListScreen
import ua.com.wl.presentation.screens.home.ui.novelties.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.screens.home.ui.social_projects.SocialProjectCount

@Composable
fun HomeScreenHandlePagingDataStates(
    modifier: Modifier,
    isLogWithoutRegistration: Boolean?,
    isNoInternetConnection: MutableState<Boolean>,
    shop: Shop?,
    configurator: Configurator,
    businessInfo: BusinessInfoPrefs?,
    socialProjectsCount: SocialProjectCount?,
    newsPagingData: LazyPagingItems<BaseArticleResponse>,
    noveltiesAdapter: HomeOffersNoveltiesAdapter,
    noveltiesState: CombinedLoadStates?,
    promotionsPagingData: LazyPagingItems<PromotionResponse>,
    cashBackPromosPagingData: LazyPagingItems<PromotionResponse>,
    discountPromosPagingData: LazyPagingItems<PromotionResponse>,
    couponsPagingData: LazyPagingItems<CouponResponse>,
    content: @Composable () -> Unit
) {
    // Promotions count only for the HORECA template with the flag on (default true) and business
    // info reporting promotions; a null businessInfo makes this false.
    val isShowPromotions = configurator.getTemplate() == Template.HORECA &&
            configurator.getBoolean("DLP_SHOW_PROMOTIONS", true) &&
            businessInfo?.getPromotion() == true

    // This one value gates both the cashback and the discount sections: RETAIL template or the
    // flag (default false), plus promotions enabled in business info.
    val isShowCashBackPromos = (configurator.getTemplate() == Template.RETAIL ||
            configurator.getBoolean("DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS", false)) &&
            businessInfo?.getPromotion() == true

    // Requires isLogWithoutRegistration to be exactly false, so null hides coupons just like true.
    val isShowCoupons = businessInfo?.getCoupon() == true &&
            isLogWithoutRegistration == false

    // News always counts, novelties count whenever their state is known, and other sections count
    // only when visible. For example, on RETAIL with promotions enabled, a loading cashback list
    // makes this true, while a loading promotions list does not.
    val isLoading = isPagingLoading(newsPagingData.loadState) ||
            (isShowPromotions && isPagingLoading(promotionsPagingData.loadState)) ||
            (isShowCashBackPromos && isPagingLoading(cashBackPromosPagingData.loadState)) ||
            (isShowCashBackPromos && isPagingLoading(discountPromosPagingData.loadState)) ||
            (isShowCoupons && isPagingLoading(couponsPagingData.loadState)) ||
            (noveltiesState != null && isPagingLoading(noveltiesState))

    // Unlike the loading and failure checks, every list is tested regardless of visibility. A null
    // shop or null permissions makes the pre-order comparison false, so the page is never empty
    // then.
    val isEmpty = newsPagingData.itemCount == 0 &&
            noveltiesAdapter.itemCount == 0 &&
            promotionsPagingData.itemCount == 0 &&
            cashBackPromosPagingData.itemCount == 0 &&
            discountPromosPagingData.itemCount == 0 &&
            couponsPagingData.itemCount == 0 &&
            shop?.permissions?.isPreOrderAllowed == false &&
            (socialProjectsCount is SocialProjectCount.NoProjects) &&
            !configurator.getBoolean(
                propertyName = "DLP_SHOW_INFO_BLOCK",
                defaultValue = false
            )

    // Like the loading check, failure is filtered by visibility: a failed load in a hidden
    // section does not count.
    val isFailed = (
            isPagingFailed(newsPagingData.loadState) ||
                    (noveltiesState != null && isPagingFailed(noveltiesState)) ||
                    (isShowPromotions && isPagingFailed(promotionsPagingData.loadState)) ||
                    (isShowCashBackPromos && isPagingFailed(cashBackPromosPagingData.loadState)) ||
                    (isShowCashBackPromos && isPagingFailed(discountPromosPagingData.loadState)) ||
                    (isShowCoupons && isPagingFailed(couponsPagingData.loadState))
            )

    // The first non-null error in this fixed order is shown, and this chain ignores section
    // visibility.
    val error = getPagingError(newsPagingData.loadState)
        ?: noveltiesState?.let { getPagingError(it) }
        ?: getPagingError(promotionsPagingData.loadState)
        ?: getPagingError(cashBackPromosPagingData.loadState)
        ?: getPagingError(discountPromosPagingData.loadState)
        ?: getPagingError(couponsPagingData.loadState)

    // With a null shop nothing is emitted, not even the loading state.
    shop?.let {
        when {
            // Branch order sets precedence: loading beats empty, and empty beats failure.
            isLoading -> LoadingState()
            isEmpty -> EmptyStateListScreen(
                modifier = modifier,
                title = stringResource(id = R.string.NO_ARTICLES_TITLE),
                img = painterResource(id = R.drawable.ic_stub_empty_page),
                false
            )

            // A NoElementsException error falls through to content instead of the error screen.
            isFailed && error !is NoElementsException -> {
                // Only network connection errors raise the shared flag; other failures clear it.
                isNoInternetConnection.value = error.getApiErrorType() == ApiErrorType.NETWORK_CONNECTION
                ErrorStateListScreen(modifier = modifier, e = error, false)
            }

            else -> {
                // Clearing it here means a later successful load drops the offline flag set by an
                // earlier failure.
                isNoInternetConnection.value = false
                content.invoke()
            }
        }
    }
}
