/*
 * Forwards a ranks event to the interactor's broadcast publisher and returns the publish result.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents

internal suspend fun ConsumerInteractorImpl.publishRanksEvent(
        event: ConsumerEvents.RanksEvent
) = broadcastPublisher.publish(event)
