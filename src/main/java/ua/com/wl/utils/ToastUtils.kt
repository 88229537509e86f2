/*
 * Shows toasts centred at the bottom of the screen: a fixed network-error toast, and long or short
 * message toasts. The message toasts cancel the toast passed in, then return the new one so the
 * caller can pass it back on the next call.
 */
package ua.com.wl.utils

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import io.uployal.tride.R

fun showNetworkErrorToast(context: Context) {
    // A duration of 0 equals Toast.LENGTH_SHORT; this toast has no vertical offset.
    with(android.widget.Toast.makeText(context, context.getString(R.string.NETWORK_ERROR), 0)) {
        this.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        this.show()
    }
}

fun showLongToast(toast: android.widget.Toast?, context: Context?, message: String?): android.widget.Toast {
    // Cancelling first lets the new message replace the previous one instead of waiting behind it.
    toast?.cancel()
    return with(android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG)) {
        // A 50 dp offset converted with the system density, e.g. 100 px at density 2.0.
        this.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0,
            (50 * Resources.getSystem().displayMetrics.density).toInt())
        this.show()

        return@with this
    }
}

fun showShortToast(toast: android.widget.Toast?, context: Context?, message: String?): android.widget.Toast {
    toast?.cancel()
    // Same flow as showLongToast, but with LENGTH_SHORT.
    return with(android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT)) {
        this.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0,
            (50 * Resources.getSystem().displayMetrics.density).toInt())
        this.show()

        return@with this
    }
}
