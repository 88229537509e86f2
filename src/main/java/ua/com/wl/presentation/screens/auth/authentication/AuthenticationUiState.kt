/*
 * One case per screen that authentication can lead to.
 */
package ua.com.wl.presentation.screens.auth.authentication

/** Where authentication leads: sign in for a known phone, sign up for a new one, or no account. */
sealed class AuthenticationUiState {
    /**
     * A known phone, with the verification details that the sign-in screen needs.
     */
    data class SignIn(
        val phoneNumber: String,
        val registrationWay: String,
        val verificationType: String,
        val digitNumber: Int
    ) : AuthenticationUiState()

    /**
     * Has the same fields as SignIn. The type alone decides which screen opens.
     */
    data class SignUp(
        val phoneNumber: String,
        val registrationWay: String,
        val verificationType: String,
        val digitNumber: Int
    ) : AuthenticationUiState()

    /**
     * Carries no data.
     */
    object LoginWithoutRegistration : AuthenticationUiState()
}
