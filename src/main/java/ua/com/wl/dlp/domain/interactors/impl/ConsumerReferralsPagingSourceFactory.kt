/*
 * Supplies a new referrals paging source on every invocation, passing the page count and impl
 * through, since a paging source cannot be reused after it is invalidated.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.domain.pagination.paging_sources.consumer.ConsumerReferralsPagingSource

internal class ConsumerReferralsPagingSourceFactory(
    private val pagesCount: Int,
    private val impl: ConsumerInteractorImpl
) : () -> PagingSource<Int, ConsumerReferralsResponse> {

    override operator fun invoke() = ConsumerReferralsPagingSource(pagesCount, impl)

}
