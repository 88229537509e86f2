package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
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
 * Every API call maps failures to AuthException carrying the error body, and unwraps the response
 * payload, which may be null.
 */
class AuthInteractorImpl constructor(
    mapper: ErrorsMapper,
    private val authApi: AuthApiV2,
    private val database: UployalDatabase,
    private val authDataStore: AuthDataStore,
    private val businessDataStore: BusinessDataStore,
    private val pagingKeysDataStore: PagingKeysDataStore,
) : UseCase(mapper), AuthInteractor, EventsPublisher<AuthEvents> {

    /**
     * One buffered broadcast publisher backs both getEventFlow and collect, so every subscriber
     * sees the same auth events.
     */
    private val eventsPublisher = BufferedBroadcastPublisher<AuthEvents>()

    override suspend fun signOut(publishEvent: Boolean): Result<Boolean?> = callApi(
        apiCall = { authApi.signOut() },
        onError = { body: String?, exception: Throwable ->
            AuthException(body, exception)
        },
    )
        .map { it?.payload }
        .onEachSuspend {
            // This block runs on the result of the sign-out call; how it behaves on an error
            // result depends on Result.onEachSuspend, so the clearing here is tied to that
            // contract.
            authDataStore.clear()
            businessDataStore.clear()
            pagingKeysDataStore.clear()
            // Local stores and tables are cleared before the SignOut event goes out, so a
            // subscriber reacting to it already sees empty tokens, business data, paging keys and
            // tables.
            database.clearAllTables()
            if (publishEvent) eventsPublisher.publish(AuthEvents.SignOut)
        }

    override suspend fun authentication(request: AuthRequest): Result<AuthResponse?> =
        callApi(
            apiCall = { authApi.authenticate(request) },
            onError = { body: String?, exception: Throwable ->
                AuthException(body, exception)
            },
        )
            .map { it?.payload }

    override suspend fun signIn(request: SignInRequest, authMessage: String): Result<AuthResponse?> =
        callApi(
            apiCall = { authApi.signIn(request) },
            onError = { body: String?, exception: Throwable ->
                AuthException(body, exception)
            },
        )
            .map { it?.payload }
            .onSuccess { authDataStore.saveTokens(it) }
            .onEachSuspend { eventsPublisher.publish(AuthEvents.SignIn(authMessage)) }

    override suspend fun signUp(request: SignUpRequest, authMessage: String): Result<AuthResponse?> =
        callApi(
            apiCall = { authApi.signUp(request) },
            onError = { body: String?, exception: Throwable ->
                AuthException(body, exception)
            },
        )
            .map { it?.payload }
            .onSuccess { authDataStore.saveTokens(it) }
            .onEachSuspend { eventsPublisher.publish(AuthEvents.SignUp(authMessage)) }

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

    override fun getEventFlow(): SharedFlow<AuthEvents> = eventsPublisher.getEventFlow()

    override suspend fun collect(collector: FlowCollector<AuthEvents>) =
        eventsPublisher.collect(collector)

    override suspend fun refreshToken(): Result<AuthResponse?> {
        // The request is built from the stored token before the call is made
        val request = TokenRequest(authDataStore.getRefreshToken())
        return callApi(
            apiCall = { authApi.refreshToken(request) },
            onError = { body: String?, exception: Throwable ->
                AuthException(body, exception)
            },
        )
            .map { it?.payload }
            .onSuccess { authDataStore.saveTokens(it) }
    }

    override suspend fun sendValidationCode(): Result<Boolean?> = callApi(
        apiCall = { authApi.sendValidationCode() },
        onError = { body: String?, exception: Throwable ->
            AuthException(body, exception)
        },
    )
        .map { it?.payload }

    override suspend fun requestCode(request: CodeRequest): Result<Boolean?> = callApi(
        apiCall = { authApi.requestCode(request) },
        onError = { body: String?, exception: Throwable ->
            AuthException(body, exception)
        },
    )
        .map { it?.payload }

    override suspend fun cardsStatus(
        request: CardsStatusRequest,
    ): Result<CardsStatusesResponse?> = callApi(
        apiCall = { authApi.cardsStatus(request) },
        onError = { body: String?, exception: Throwable ->
            AuthException(body, exception)
        },
    )
        .map { it?.payload }

    override suspend fun deleteProfile(password: String?): Result<Boolean?> = callApi(
        apiCall = { authApi.deleteProfile(password) },
        onError = { body: String?, exception: Throwable ->
            AuthException(body, exception)
        },
    )
        .map { it?.payload }
        .onEachSuspend {
            authDataStore.clear()
            businessDataStore.clear()
            pagingKeysDataStore.clear()
            // The ProfileDeleted event is published after every store and table is cleared, with
            // no flag to suppress it, unlike signOut.
            database.clearAllTables()
            eventsPublisher.publish(AuthEvents.ProfileDeleted)
        }
}
