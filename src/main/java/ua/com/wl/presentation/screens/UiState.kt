/*
 * Every case except Success is a UiState<Nothing>. Because T is declared out, such a case fits
 * wherever any UiState<T> is expected.
 */
package ua.com.wl.presentation.screens

import android.content.Context
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionMessage

/**
 * What a screen shows of one operation: nothing yet, progress, its result or its error.
 */
sealed class UiState<out T> {
    object IDLE : UiState<Nothing>()

    object Loading : UiState<Nothing>()

    /**
     * The only case that carries a typed result.
     */
    data class Success<out T>(val data: T) : UiState<T>()

    /** A screen's own [state] (such as a call in progress or its outcome) shown over [previous]. */
    data class Custom(val previous: UiState<*>?, val state: Any) : UiState<Nothing>()

    /** A state shown as empty, over the state it followed (the error stub shows that one). */
    interface Empty {
        /**
         * Implementers supply the state that was shown before the empty one.
         */
        val previousState: UiState<*>?
    }

    /** [error]'s message is the API's error type where the server gave one. */
    data class Failure(val error: Throwable?) : UiState<Nothing>() {
        /**
         * The text is built from the error's message alone. When error is null, a null message is
         * passed on.
         */
        fun message(context: Context): String = context.getApiExceptionMessage(error?.message)
    }
}
