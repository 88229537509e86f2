/*
 * Classifies a failure by walking it and its causes until one is recognised.
 */
package ua.com.wl.dlp.utils

import java.io.IOException
import retrofit2.HttpException
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType

/** The kind of API failure that this error (or the error it wraps) is; OTHER for null. */
fun Throwable?.getApiErrorType(): ApiErrorType {
    var error: Throwable? = this
    while (error != null) {
        when {
            error is IOException -> return ApiErrorType.NETWORK_CONNECTION
            // Checked before the general server test: 503 gives SERVER_UNREACHABLE, 500 gives
            // INTERNAL_SERVER_ERROR.
            error is HttpException && error.code() in 502..504 -> return ApiErrorType.SERVER_UNREACHABLE
            error is HttpException && error.code() >= 500 -> return ApiErrorType.INTERNAL_SERVER_ERROR
        }
        // A 4xx error moves on to its cause; an error that is its own cause ends the walk.
        error = error.cause?.takeIf { it !== error }
    }
    return ApiErrorType.OTHER
}
