/*
 * Copies the balances from a server balance-change response into the stored consumer profile and
 * emits an event for each balance that changed. processBalanceChangeResponse reads the single
 * profile, writes both balances and compares them with the values read before the write, all in
 * one Room transaction. onBalanceCollected wraps a UserBalanceDto in a response and takes the same
 * path.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.domain.interactors.events.BalanceEvents
import ua.com.wl.dlp.domain.interactors.impl.UserBalanceDto

class BalanceAssistant(
    private val database: UployalDatabase,
    private val eventHandler: suspend (BalanceEvents) -> Unit,
) {
    private suspend fun notifyAboutBalanceChanges(profile: Profile, response: BalanceChangeResponse) {
        if (profile.moneyBalance != response.moneyBalance) eventHandler(BalanceEvents.MoneyBalanceEvent(response.moneyBalance))
        val newBonusBalance = response.bonusesBalance
        // The null check means a bonus event fires whenever the stored bonus balance is null, even
        // if the response's bonus balance is also null.
        if (profile.bonusesBalance == null || profile.bonusesBalance != newBonusBalance) eventHandler(BalanceEvents.BonusesBalanceEvent(newBonusBalance))
    }

    suspend fun processBalanceChangeResponse(response: BalanceChangeResponse) {
        database.withTransaction {
            // Without a stored profile nothing is written and no events are emitted.
            val profile = database.consumerDao().getProfile() ?: return@withTransaction
            database.consumerDao().update(profile.copy(moneyBalance = response.moneyBalance, bonusesBalance = response.bonusesBalance))
            // Gets the profile as read before the update, so the comparisons see the old balances.
            notifyAboutBalanceChanges(profile, response)
        }
    }

    /** Stores the balances that collecting an offer's bonuses left. */
    suspend fun onBalanceCollected(offerId: Int, balance: UserBalanceDto) =
        processBalanceChangeResponse(BalanceChangeResponse(balance.moneyBalance, balance.bonusesBalance))
}
