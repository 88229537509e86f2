/*
 * Unwraps a balance-change data response into its payload, returning null when the response itself
 * is null instead of failing.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse

internal object BonusesBalanceExtractor : (DataResponse<BalanceChangeResponse>?) -> BalanceChangeResponse? {

    override fun invoke(response: DataResponse<BalanceChangeResponse>?): BalanceChangeResponse? {
        return response?.payload
    }

}
