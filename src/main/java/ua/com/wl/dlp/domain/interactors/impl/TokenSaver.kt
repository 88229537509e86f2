/*
 * Saves only the token field of a TokenResponse into authDataStore; a null response passes null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.auth.TokenResponse

// MigrateToken result saving
internal class TokenSaver(private val impl: AuthInteractorImpl) : (TokenResponse?) -> Unit {

    override fun invoke(response: TokenResponse?) = impl.authDataStore.setToken(response?.token)
}
