package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.auth.SignResponse

/**
 * Stores the tokens of a sign-up response in the auth data store.
 */
internal class SignUpTokensStore(
    private val interactor: AuthInteractorImpl
) : (SignResponse?) -> Unit {

    /**
     * A null response still calls both setters with null, overwriting previously stored tokens
     * instead of leaving them in place.
     */
    override fun invoke(response: SignResponse?) {
        with(interactor.authDataStore) {
            setToken(response?.token)
            setRefreshToken(response?.refreshToken)
        }
    }
}
