/*
 * Relays each balance event to the interactor's events publisher, then sends a broadcast carrying
 * the new balance, but only for bonuses-balance events.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.core.os.bundleOf
import ua.com.wl.dlp.domain.interactors.events.BalanceEvents
import ua.com.wl.dlp.utils.sendBroadcast

internal class BalanceChangeListener(private val impl: OffersInteractorImpl) : suspend (BalanceEvents) -> Unit {

    override suspend fun invoke(event: BalanceEvents) {
        try {
            impl.eventsPublisher.publish(event)
        } finally {
            // the bonuses balance is broadcast even when publishing fails
            notifyAboutBonusesBalance(event)
        }
    }

    private fun notifyAboutBonusesBalance(event: BalanceEvents) {
        // Other event types are published without a broadcast. If publishing throws, its exception
        // still propagates once this returns.
        if (event is BalanceEvents.BonusesBalanceEvent)
            impl.context.sendBroadcast("ua.com.wl.dlp.BONUSES_BALANCE", bundleOf("DLP_BONUSES_BALANCE_VALUE" to event.balance))
    }

}
