/*
 * Declares the consumer's session operations as suspend calls, each of which answers with a Result
 * around a nullable server response. As an EventsConsumer of AuthEvents, the same object also
 * carries session events to subscribers. Sign-in and sign-up both take the app version for the
 * device info they send, but signIn accepts a null version and signUp does not.
 */
package ua.com.wl.dlp.domain.interactors

import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.auth.CardsStatusesResponse
import ua.com.wl.dlp.data.api.responses.auth.IdentificationWayResponse
import ua.com.wl.dlp.data.api.responses.auth.SignResponse
import ua.com.wl.dlp.data.api.responses.auth.TokenResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsConsumer

/**
 * The consumer's session (implemented by AuthInteractorImpl): looking the phone up, codes, signing
 * in and up, tokens, signing out and deleting the profile; its events tell subscribers.
 */
interface AuthInteractor : EventsConsumer<AuthEvents> {
    /**
     * A successful Result may still hold null, so callers check the value as well as the outcome.
     */
    suspend fun authentication(request: AuthRequest): Result<AuthResponse?>

    suspend fun requestCode(request: CodeRequest): Result<AuthResponse?>

    /**
     * Takes no request, unlike requestCode, and answers with an IdentificationWayResponse.
     */
    suspend fun sendValidationCode(): Result<IdentificationWayResponse?>

    /** Stores the tokens and, on success, sends the device info with [appVersion]. */
    suspend fun signIn(request: SignInRequest, authMessage: String, appVersion: String?): Result<SignResponse?>

    /** Stores the tokens and, on success, sends the device info with [appVersion]. */
    suspend fun signUp(request: SignUpRequest, authMessage: String, appVersion: String): Result<SignResponse?>

    /**
     * With Result<Boolean?>, a success can still carry false or null, and callers must check for
     * each.
     */
    suspend fun verification(): Result<Boolean?>

    suspend fun refreshToken(): Result<TokenResponse?>

    suspend fun cardsStatus(request: CardsStatusRequest): Result<CardsStatusesResponse?>

    /** Ends the session on the server, then clears every local store and table. */
    suspend fun signOut(publishEvent: Boolean): Result<Boolean?>

    /**
     * Ends the session on this device only: clears the stores (the tables too when
     * [clearDatabase]), then tells subscribers that the consumer signed out.
     */
    suspend fun cleanup(clearDatabase: Boolean)

    /**
     * The password is nullable, so the signature lets a caller delete the profile without one.
     */
    suspend fun deleteProfile(password: String?): Result<Boolean?>
}
