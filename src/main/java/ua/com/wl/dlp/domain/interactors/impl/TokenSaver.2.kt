package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.auth.TokenResponse

/**
 * Saves whatever token arrives, passing null through when the response or its token is absent.
 */
@Suppress("FunctionName")
private fun TokenSaver(interactor: AuthInteractorImpl): (response: TokenResponse?) -> Unit = {
    interactor.authDataStore.saveToken(it?.token)
}
