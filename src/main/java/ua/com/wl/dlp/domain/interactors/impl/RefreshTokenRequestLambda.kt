@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.com.wl.dlp.domain.interactors.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ua.com.wl.dlp.data.api.requests.auth.TokenRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.TokenResponse
import retrofit2.Response

// RefreshToken call
internal class RefreshTokenRequestLambda(
    private val impl: AuthInteractorImpl,
    private val request: TokenRequest?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion),
    (Continuation<Response<DataResponse<TokenResponse>>>) -> Any? {

    // Indicates where to resume
    private var label: Int = 0

    /**
     * Runs the API call; returns its result or the suspension marker when the call suspends
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) { // if entering the lambda for the first time - entry point
            // Rethrows a failure handed in at start, so a cancelled or failed start never reaches
            // the API call.
            result.getOrThrow()

            // Set before the call, because the call may resume this lambda right away and the
            // resume path checks for 1.
            label = 1
            // Suspend call, this lambda is passed as its continuation
            return impl.api.refreshToken(request, this)
        }

        // resumed after the call: the only valid state here is 1
        check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
        // A success yields the API response, and a failure is thrown into the waiting caller.
        return result.getOrThrow() // will return value if the result is success or throw exception on failure
    }

    /**
     * Each call runs on a fresh instance from create, so this object's label is never reused
     * across runs.
     */
    override fun invoke(continuation: Continuation<Response<DataResponse<TokenResponse>>>): Any? {
        // First create the new, then invokeSuspend to start the execution on the new one
        return (create(continuation) as RefreshTokenRequestLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Factory method
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // The unchecked casts are needed because create must return Continuation<Unit> while the
        // lambda is typed by the response.
        return RefreshTokenRequestLambda(impl, request, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
