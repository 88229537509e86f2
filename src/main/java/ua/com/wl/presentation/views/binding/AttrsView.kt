/*
 * Turns a view into a link: a non-blank URI shows the view and opens it through ACTION_VIEW on
 * click, while a blank one hides it and drops the listener.
 */
package ua.com.wl.presentation.views.binding

import android.content.Intent
import android.net.Uri
import android.view.View

object AttrsView {

    /** [view] opens [uri] on a click; without one it is hidden. */
    @JvmStatic
    fun setImageUriOrHideWhenEmpty(view: View, uri: String?) {
        if (uri.isNullOrBlank()) {
            view.visibility = View.GONE
            view.setOnClickListener(null)
        } else {
            view.visibility = View.VISIBLE
            view.setOnClickListener { it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }
        }
    }
}
