/*
 * Publishes a profile-related event to the interactor's broadcast publisher. Bonus balance events
 * also go out as a system broadcast that carries the new balance.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.core.os.bundleOf
import ua.com.wl.dlp.domain.interactors.events.BalanceEvents
import ua.com.wl.dlp.domain.interactors.events.GeneralEvent
import ua.com.wl.dlp.utils.sendBroadcast

internal suspend fun ConsumerInteractorImpl.handleProfileEvent(
        event: GeneralEvent
) = try {
    broadcastPublisher.publish(event)
} finally {
    // This check sits in finally, so the balance broadcast is still sent when publishing throws.
    if (event is BalanceEvents.BonusesBalanceEvent) {
        context.sendBroadcast(
                action = "ua.com.wl.dlp.BONUSES_BALANCE",
                data = bundleOf(
                        "DLP_BONUSES_BALANCE_VALUE" to event.balance
                )
        )
    }
}
