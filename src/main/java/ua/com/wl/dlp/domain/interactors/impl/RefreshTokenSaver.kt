/*
 * Copies a TokenResponse's token and refresh token into the interactor's authDataStore; a null
 * response passes null to both setters.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.auth.TokenResponse

// RefreshToken result saving
internal class RefreshTokenSaver(private val impl: AuthInteractorImpl) : (TokenResponse?) -> Unit {

    override fun invoke(response: TokenResponse?) = with(impl.authDataStore) {
        setToken(response?.token)
        setRefreshToken(response?.refreshToken)
    }
}
