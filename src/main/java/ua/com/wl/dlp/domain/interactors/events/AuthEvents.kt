package ua.com.wl.dlp.domain.interactors.events

/**
 * Implements Event but not GeneralEvent, so handlers filtering on GeneralEvent never see session
 * events.
 */
sealed class AuthEvents : Event {
    data class SessionEvent(val fallbackType: FallbackType) : AuthEvents() {
        enum class FallbackType { SIGNED_OUT, TOKEN_EXPIRED }
    }
}
