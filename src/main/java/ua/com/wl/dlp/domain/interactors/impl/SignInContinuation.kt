@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.com.wl.dlp.domain.interactors.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SignInContinuation(private val impl: AuthInteractorImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var label = 0

    var result: Any? = null // outcome of the suspension point (result of coroutine call)

    /**
     * Both arg fields must be set before suspending, because signIn reads them back after
     * resuming.
     */
    var arg0: Any? = null // values kept across the suspension point

    var arg1: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result // save the outcome of the suspension point

        // The sign bit marks that the function is being resumed with this continuation
        label = label or Int.MIN_VALUE

        // Null arguments are passed because signIn restores its inputs from arg0 and arg1 on
        // resume.
        return impl.signIn(null, null, this) // make tail call back to the function entry
    }
}
