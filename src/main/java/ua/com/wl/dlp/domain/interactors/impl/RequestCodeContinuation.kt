@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.com.wl.dlp.domain.interactors.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RequestCodeContinuation(private val impl: AuthInteractorImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    // To keep coroutine frame (indicates where to resume)
    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result // save the outcome of the suspension point

        // The sign bit marks that the function is being resumed with this continuation
        label = label or Integer.MIN_VALUE

        // The argument is passed as null because the value is taken from the saved state on
        // resume, not from this call.
        impl.requestCode(null, this) // make tail call back to the function entry
            .let { return it }
    }
}
