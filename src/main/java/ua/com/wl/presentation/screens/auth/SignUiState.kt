package ua.com.wl.presentation.screens.auth

/**
 * Open so screen states can extend it; SmsSent carries no data, so one shared instance serves
 * every use.
 */
open class SignUiState {

    object SmsSent : SignUiState()

    /** Signed in or up: the session's tokens are stored. */
    object Signed : SignUiState()
}
