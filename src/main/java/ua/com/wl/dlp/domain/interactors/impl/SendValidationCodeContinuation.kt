@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.com.wl.dlp.domain.interactors.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendValidationCodeContinuation(private val impl: AuthInteractorImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    // To keep coroutine frame (indicates where to resume)
    var label = 0

    var result: Any? = null // outcome of the suspension point (result of coroutine call)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result // save the outcome of the suspension point

        // The sign bit marks that the function is being resumed with this continuation
        label = label or Int.MIN_VALUE

        // Returns the suspension marker or the final value straight to the caller.
        return impl.sendValidationCode(this) // make tail call back to the function entry
    }
}
