@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.com.wl.dlp.domain.interactors.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.IdentificationWayResponse
import retrofit2.Response

// SendValidationCode call
internal class SendValidationCodeRequestLambda(
    private val impl: AuthInteractorImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion),
    (Continuation<Response<DataResponse<IdentificationWayResponse>>>) -> Any? {

    // Indicates where to resume
    private var label: Int = 0

    /**
     * Runs the API call; returns its result or the suspension marker when the call suspends
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) { // if entering the lambda for the first time - entry point
            // Rethrows a failure handed in at start, so the request is not sent.
            result.getOrThrow()

            // Updated before the call, because a resume during the call expects state 1.
            label = 1
            // Suspend call, this lambda is passed as its continuation
            return impl.api.sendValidationCode(this)
        }

        // resumed after the call: the only valid state here is 1
        check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
        // Success gives the API response, and a failure is thrown.
        return result.getOrThrow() // will return value if the result is success or throw exception on failure
    }

    override fun invoke(
        continuation: Continuation<Response<DataResponse<IdentificationWayResponse>>>
    ): Any? {
        // First create the new, then invokeSuspend to start the execution on the new one
        return (create(continuation) as SendValidationCodeRequestLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Factory method
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Only impl is copied, since this call takes no request.
        return SendValidationCodeRequestLambda(impl, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
