package ua.com.wl.dlp.domain.interactors.events

/**
 * Implements Event but not GeneralEvent, so handlers filtering on GeneralEvent never see session
 * events.
 */
sealed class AuthEvents : Event {
    data class SessionEvent(val fallbackType: FallbackType) : AuthEvents() {
        enum class FallbackType { SIGNED_OUT, TOKEN_EXPIRED }
    }

    /** The consumer signed in; [message] is the sign-in screen's word for it. */
    data class SignIn(val message: String) : AuthEvents()

    /** A new consumer signed up; [message] is the sign-up screen's word for it. */
    data class SignUp(val message: String) : AuthEvents()

    object SignOut : AuthEvents()

    object ProfileDeleted : AuthEvents()
}
