package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.withContext
import ua.com.wl.dlp.core.extensions.dispatcher
import ua.com.wl.dlp.domain.interactors.events.AuthEvents

/**
 * Clears stored data on [dispatcher], then publishes a signed-out
 * [AuthEvents.SessionEvent].
 */
internal fun AuthInteractorImpl.signOutSideEffects(): suspend (clearDatabase: Boolean) -> Unit = { clearDatabase ->
    withContext(dispatcher, clearStoredData(clearDatabase))
    eventsPublisher.publish(
        AuthEvents.SessionEvent(
            AuthEvents.SessionEvent.FallbackType.SIGNED_OUT
        )
    )
}
