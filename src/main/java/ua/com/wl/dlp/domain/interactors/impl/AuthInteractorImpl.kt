/*
 * Implements the authentication interactor on top of AuthApiV2. Each method sends one request
 * through the inherited callApi with an error mapper, then narrows the Result with map and chains
 * follow-up steps. Those steps write to the stores, clear local data or publish an AuthEvents
 * value. A single eventsPublisher is the shared state: signOut, signIn, signUp and deleteProfile
 * emit into it, and eventFlow and collect read from it. In every chain, publishing is the last
 * step, so subscribers are notified only after the earlier steps have run.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import ua.com.wl.dlp.data.api.AuthApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.requests.auth.TokenRequest
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.auth.CardsStatusesResponse
import ua.com.wl.dlp.data.api.responses.auth.IdentificationWayResponse
import ua.com.wl.dlp.data.api.responses.auth.SignResponse
import ua.com.wl.dlp.data.api.responses.auth.TokenResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.BufferedBroadcastPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsPublisher

/**
 * Only the mapper goes to UseCase. The other dependencies are internal so that helpers built with
 * this, such as SignInTokensStore, SignUpAction and RefreshTokenSaver, can use them.
 */
class AuthInteractorImpl constructor(
    mapper: ErrorsMapper,
    internal val authApi: AuthApiV2,
    internal val database: UployalDatabase,
    internal val authDataStore: AuthDataStore,
    internal val businessDataStore: BusinessDataStore,
    internal val pagingKeysDataStore: PagingKeysDataStore,
) : UseCase(mapper), AuthInteractor, EventsPublisher<AuthEvents> {

    /**
     * One buffered broadcast publisher backs both eventFlow and collect, so every subscriber
     * sees the same auth events.
     */
    internal val eventsPublisher = BufferedBroadcastPublisher<AuthEvents>()

    /**
     * With publishEvent false, local data is still cleared but no event is published.
     * IsOkExtractor narrows the response to a Boolean.
     */
    override suspend fun signOut(publishEvent: Boolean): Result<Boolean?> = callApi(
        apiCall = signOutCall(),
        onError = SignOutErrorMapper,
    )
        .map(IsOkExtractor)
        .onEachSuspend {
            // This block runs on the result of the sign-out call; how it behaves on an error
            // result depends on Result.onEachSuspend, so the clearing here is tied to that
            // contract.
            // Local stores and tables are cleared before the SignOut event goes out, so a
            // subscriber reacting to it already sees empty tokens, business data, paging keys and
            // tables.
            withContext(Dispatchers.IO, clearStoredData(true))
            // The event check comes after withContext returns, so clearing has finished before any
            // publish.
            if (publishEvent) eventsPublisher.publish(AuthEvents.SignOut)
        }

    /** Ends the session on this device only: clears the stores (and the tables if asked). */
    override suspend fun cleanup(clearDatabase: Boolean) = signOutSideEffects()(clearDatabase)

    /**
     * Errors become an AuthException that carries the raw body and the throwable. On success only
     * the payload is returned, and nothing is stored or published.
     */
    override suspend fun authentication(request: AuthRequest): Result<AuthResponse?> =
        callApi(
            apiCall = { authApi.authenticate(request) },
            onError = { body: String?, exception: Throwable ->
                AuthException(body, exception)
            },
        )
            .map { it?.payload }

    /**
     * The chain runs in this order: extract the response, store the tokens, run the device-info
     * step with appVersion (which may be null here), and publish SignIn last. authMessage never
     * reaches the request and only travels inside the event.
     */
    override suspend fun signIn(
        request: SignInRequest,
        authMessage: String,
        appVersion: String?
    ): Result<SignResponse?> =
        callApi(
            apiCall = { authApi.signIn(request) },
            onError = SignInErrorMapper,
        )
            .map(SignInExtractor)
            .onSuccess(SignInTokensStore(this))
            .onEachSuspend(signInDeviceInfo(appVersion))
            .onSuccessSuspend { eventsPublisher.publish(AuthEvents.SignIn(authMessage)) }

    /**
     * This has the same shape as signIn, except that appVersion is non-null and the post-call step
     * is a SignUpAction built with this and appVersion.
     */
    override suspend fun signUp(
        request: SignUpRequest,
        authMessage: String,
        appVersion: String
    ): Result<SignResponse?> =
        callApi(
            apiCall = signUpCall(request),
            onError = SignUpErrorMapper,
        )
            .map(SignUpPayloadExtractor)
            .onSuccess(SignUpTokensStore(this))
            .onEachSuspend(SignUpAction(this, appVersion))
            .onSuccessSuspend { eventsPublisher.publish(AuthEvents.SignUp(authMessage)) }

    /**
     * Verification sends the stored access token. The returned payload is written back with
     * setVerified, so the next read of the store reflects the server's answer.
     */
    override suspend fun verification(): Result<Boolean?> {
        // The request is built from the stored token before the call is made
        val request = TokenRequest(authDataStore.getAccessToken())
        return callApi(
            apiCall = { authApi.verify(request) },
            onError = { body: String?, exception: Throwable ->
                AuthException(body, exception)
            },
        )
            .map { it?.payload }
            .onSuccess { authDataStore.setVerified(it) }
    }

    /**
     * The publisher's MutableSharedFlow is exposed directly, so callers can emit into it as well
     * as collect from it.
     */
    override val eventFlow: MutableSharedFlow<AuthEvents>
        get() = eventsPublisher.eventFlow

    /**
     * Collection is delegated to the same publisher, so collecting the interactor and collecting
     * eventFlow read one event stream.
     */
    override suspend fun collect(collector: FlowCollector<AuthEvents>) =
        eventsPublisher.collect(collector)

    /**
     * Unlike verification, this request carries the refresh token. On success the new tokens are
     * written back through RefreshTokenSaver, which receives this.
     */
    override suspend fun refreshToken(): Result<TokenResponse?> {
        // The request is built from the stored token before the call is made
        val request = TokenRequest(authDataStore.getRefreshToken())
        return callApi(
            apiCall = { authApi.refreshToken(request) },
            onError = RefreshTokenErrorMapper,
        )
            .map(RefreshTokenExtractor)
            .onSuccess(RefreshTokenSaver(this))
    }

    /**
     * This request takes no argument, and its result is only extracted: nothing is stored and no
     * event is sent.
     */
    override suspend fun sendValidationCode(): Result<IdentificationWayResponse?> = callApi(
        apiCall = { authApi.sendValidationCode() },
        onError = SendValidationCodeErrorMapper,
    )
        .map(SendValidationCodeExtractor)

    /**
     * The caller's request is passed through unchanged, and the response is only narrowed by
     * RequestCodeExtractor.
     */
    override suspend fun requestCode(request: CodeRequest): Result<AuthResponse?> = callApi(
        apiCall = { authApi.requestCode(request) },
        onError = RequestCodeErrorMapper,
    )
        .map(RequestCodeExtractor)

    /**
     * This is a read-only lookup: the payload is returned with no store writes or events.
     */
    override suspend fun cardsStatus(
        request: CardsStatusRequest,
    ): Result<CardsStatusesResponse?> = callApi(
        apiCall = { authApi.cardsStatus(request) },
        onError = { body: String?, exception: Throwable ->
            AuthException(body, exception)
        },
    )
        .map { it?.payload }

    /**
     * The password may be null and is passed as is. Unlike signOut, there is no flag, so
     * ProfileDeleted is published on every pass through this block.
     */
    override suspend fun deleteProfile(password: String?): Result<Boolean?> = callApi(
        apiCall = { authApi.deleteProfile(password) },
        onError = { body: String?, exception: Throwable ->
            AuthException(body, exception)
        },
    )
        .map { it?.payload }
        .onEachSuspend {
            // Clearing runs on the IO dispatcher. Because withContext suspends until it completes,
            // ProfileDeleted is published only after the stores and tables have been cleared.
            withContext(Dispatchers.IO, clearStoredData(true))
            eventsPublisher.publish(AuthEvents.ProfileDeleted)
        }
}
