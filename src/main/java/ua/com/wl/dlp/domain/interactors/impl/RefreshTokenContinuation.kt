@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.com.wl.dlp.domain.interactors.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshTokenContinuation(private val impl: AuthInteractorImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    // To keep coroutine frame (indicates where to resume)
    var label = 0

    var result: Any? = null // outcome of the suspension point (result of coroutine call)

    /**
     * Must be filled before the suspension point, because the entry function reads it back after
     * resuming.
     */
    var arg0: Any? = null // value kept across the suspension point

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result // save the outcome of the suspension point

        // The sign bit marks that the function is being resumed with this continuation
        label = label or Int.MIN_VALUE

        // The result is returned as is, so a suspension marker from the entry function travels up
        // to the caller unchanged.
        return impl.refreshToken(this) // make tail call back to the function entry
    }
}
