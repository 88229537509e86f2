package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.auth.SignResponse

/**
 * Stores the tokens of a sign-in response in the auth data store.
 */
internal class SignInTokensStore(
    private val interactor: AuthInteractorImpl
) : (SignResponse?) -> Unit {

    /**
     * A null response still calls both setters with null, so the tokens stored from any earlier
     * session are overwritten rather than kept.
     */
    override fun invoke(response: SignResponse?) {
        with(interactor.authDataStore) {
            setToken(response?.token)
            setRefreshToken(response?.refreshToken)
        }
    }
}
