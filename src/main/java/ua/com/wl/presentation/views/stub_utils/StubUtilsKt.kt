/*
 * Maps a failure to the icon and text shown on a stub screen. Each function classifies the error
 * once through getApiErrorType and picks from three kinds: network connection, unreachable server
 * and internal server error. getErrorIcon loads the drawable, getErrorIconRes returns only the
 * resource id, and getErrorDescription loads the string. Any other kind gets a fallback icon or
 * the runtime error text. The two icon functions repeat the same table, so a new case must be
 * added to both.
 */
@file:JvmName("StubUtilsKt")

package ua.com.wl.presentation.views.stub_utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import io.uployal.tride.R
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import ua.com.wl.dlp.utils.getApiErrorType

fun getErrorIcon(context: Context, e: Throwable?): Drawable? = ContextCompat.getDrawable(
    context,
    when (e.getApiErrorType()) {
        ApiErrorType.NETWORK_CONNECTION -> R.drawable.ic_stub_error_network
        ApiErrorType.SERVER_UNREACHABLE -> R.drawable.ic_stub_error_server_unreachable
        ApiErrorType.INTERNAL_SERVER_ERROR -> R.drawable.ic_stub_error_server_internal
        // generic stub icon for any other error
        else -> 2131165590
    }
)

@DrawableRes
fun getErrorIconRes(e: Throwable?): Int = when (e.getApiErrorType()) {
    ApiErrorType.NETWORK_CONNECTION -> R.drawable.ic_stub_error_network
    ApiErrorType.SERVER_UNREACHABLE -> R.drawable.ic_stub_error_server_unreachable
    ApiErrorType.INTERNAL_SERVER_ERROR -> R.drawable.ic_stub_error_server_internal
    // generic stub icon for any other error
    else -> 2131165590
}

fun getErrorDescription(context: Context, e: Throwable?): String = context.getString(
    when (e.getApiErrorType()) {
        ApiErrorType.NETWORK_CONNECTION -> R.string.NO_CONNECTION_DESCRIPTION
        ApiErrorType.SERVER_UNREACHABLE -> R.string.SERVER_UPDATE_DESCRIPTION
        ApiErrorType.INTERNAL_SERVER_ERROR -> R.string.SERVER_ERROR_DESCRIPTION
        else -> R.string.dlp_error_runtime
    }
)
