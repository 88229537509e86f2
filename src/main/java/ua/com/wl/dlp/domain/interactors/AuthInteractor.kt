package ua.com.wl.dlp.domain.interactors

import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.domain.Result

/** Authentication of the consumer (implemented by AuthInteractorImpl). */
interface AuthInteractor {
    suspend fun authentication(request: AuthRequest): Result<AuthResponse?>
}
