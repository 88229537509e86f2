/*
 * Requests one referrals page, then reads its total page count and fetches the remaining pages in
 * parallel on ioDispatcher within the caller's scope. The combined referrals and the first page's
 * items are both handed to referralsAssistant.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.ioDispatcher

internal suspend fun ConsumerInteractorImpl.loadConsumerReferralsPage(
    pageNumber: Int,
    countPerPage: Int,
    coroutineScope: CoroutineScope
) {
    suspend fun requestPage(pageNumber: Int) =
        callApi(requestConsumerReferralsPage(pageNumber, countPerPage), null)
    requestPage(pageNumber).onSuccessSuspend { response ->
        val items = response?.payload?.items
        // A missing count is treated as one page, so no extra pages are requested.
        val totalPagesCount = response?.payload?.totalPagesCount ?: 1
        // Pages from the second one to the last are loaded in parallel.
        if (totalPagesCount > pageNumber) {
            try {
                // The range always starts at 2, whatever pageNumber was requested. For example,
                // with 3 total pages, pages 2 and 3 are fetched.
                val deferredResults: List<Deferred<Result<DataResponse<PagedResponse<ConsumerReferralsResponse>>>>> =
                    (2..totalPagesCount).map { pageNumber ->
                        coroutineScope.async(context = ioDispatcher) {
                            callApiExceptionLess(
                                requestConsumerReferralsPage(pageNumber, countPerPage),
                                null,
                                null
                            )
                        }
                    }
                val referralsPagesResults = deferredResults.awaitAll()
                // Pages whose result has no items are dropped by mapNotNull, and the first page's
                // items go at the end, so 3 pages give page2 + page3 + page1. When the first page
                // has no items, the whole merge is skipped.
                val allReferrals = items?.let {
                    referralsPagesResults
                        .mapNotNull { result ->
                            result.orNull()?.payload?.items
                        }
                        .flatten() + it
                }
                if (!allReferrals.isNullOrEmpty()) {
                    referralsAssistant.processConsumerReferrals(allReferrals)
                }
            } catch (e: Exception) {
                // Failing extra pages still leave the first page to be stored below.
            }
        }
        // This runs whether or not the extra pages were fetched or stored.
        if (!items.isNullOrEmpty()) {
            referralsAssistant.processConsumerReferrals(items)
        }
    }
}
