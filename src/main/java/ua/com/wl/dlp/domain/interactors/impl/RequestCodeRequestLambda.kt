@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.com.wl.dlp.domain.interactors.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import retrofit2.Response

// RequestCode call
internal class RequestCodeRequestLambda(
    private val impl: AuthInteractorImpl,
    private val request: CodeRequest?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion),
    (Continuation<Response<DataResponse<AuthResponse>>>) -> Any? {

    // Indicates where to resume
    private var label: Int = 0

    /**
     * Runs the API call; returns its result or the suspension marker when the call suspends
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) { // if entering the lambda for the first time - entry point
            // Rethrows a failure handed in at start instead of sending the request.
            result.getOrThrow()

            // Set before the call, so a resume that happens during the call finds state 1.
            label = 1
            // Suspend call, this lambda is passed as its continuation
            return impl.api.requestCode(request, this)
        }

        // resumed after the call: the only valid state here is 1
        check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
        // Returns the response on success or throws the failure into the caller.
        return result.getOrThrow() // will return value if the result is success or throw exception on failure
    }

    override fun invoke(continuation: Continuation<Response<DataResponse<AuthResponse>>>): Any? {
        // First create the new, then invokeSuspend to start the execution on the new one
        return (create(continuation) as RequestCodeRequestLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Factory method
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // New instance with the same impl and request; the casts only adapt the generic types.
        return RequestCodeRequestLambda(impl, request, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
