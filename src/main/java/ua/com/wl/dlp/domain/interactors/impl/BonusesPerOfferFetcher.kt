/*
 * Requests the bonuses earned for one offer through the interactor's offersApiV2 and returns the
 * raw Retrofit response, so the caller checks the status and body itself.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse

internal class BonusesPerOfferFetcher(
    private val impl: OffersInteractorImpl,
    private val offerId: Int,
) : suspend () -> Response<DataResponse<BalanceChangeResponse>> {

    override suspend fun invoke(): Response<DataResponse<BalanceChangeResponse>> {
        return impl.offersApiV2.fetchBonusesPerOffer(offerId)
    }
}
