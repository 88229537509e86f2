/*
 * Adapts a lambda into a LiveData Observer that passes each changed value straight to it, exposing
 * the lambda as its function delegate.
 */
package ua.com.wl.presentation.screens.offers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class OffersAdapterSamObserver(
    private val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*>
        = callback

    /**
     * Wrappers holding the same lambda compare equal and hash alike, so they act as one key in
     * hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
