/*
 * Handles the result of collecting an offer's bonuses: it marks the offer collected first, then
 * applies the balance change only when a response is present.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse

internal class BonusesCollector(
    private val impl: OffersInteractorImpl,
    private val offerId: Int
) : suspend (BalanceChangeResponse?) -> Unit {

    override suspend fun invoke(response: BalanceChangeResponse?) {
        impl.offersAssistant.markOfferBonusesCollected(offerId)
        // A null response still leaves the offer marked collected; only the balance update is
        // skipped.
        if (response != null)
            impl.balanceAssistant.processBalanceChangeResponse(response)
    }

}
