/*
 * Loads the consumer's referrals page by page for the shared paging base class, passing each
 * requested page number and size to the consumer interactor. The caller-chosen initialPage goes to
 * the base as its pagesCount.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.consumer

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

class ConsumerReferralsPagingSource(
    initialPage: Int,
    interactor: ConsumerInteractorImpl,
) : AbsPagingSource<ConsumerReferralsResponse>(
    pagesCount = initialPage
) {

    private val interactor: ConsumerInteractor = interactor

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<ConsumerReferralsResponse>?> =
        interactor.loadConsumerReferrals(page = page, pageSize = pageSize)
}
