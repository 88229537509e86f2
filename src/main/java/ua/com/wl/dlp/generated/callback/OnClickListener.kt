/*
 * Adapts a Listener to View.OnClickListener; the clicked view is ignored, so one listener can
 * serve any view.
 */
package ua.com.wl.dlp.generated.callback

import android.view.View

/** A binding's click callback: a click on the view reaches [listener]. */
class OnClickListener(private val listener: Listener) : View.OnClickListener {

    interface Listener {
        fun onCallbackClick()
    }

    override fun onClick(view: View?) = listener.onCallbackClick()
}
