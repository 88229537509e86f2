package ua.com.wl.presentation.views.binding

import android.widget.TextView

/** Texts that fall back to a default. */
object AttrsTextView {

    /** [text], or [default] where it is null or empty. */
    @JvmStatic
    fun setTextOrDefault(view: TextView, text: String?, default: String) {
        view.text = if (text.isNullOrEmpty()) default else text
    }

    /** A title: [title], or [default] where it is null or empty. */
    @JvmStatic
    fun setTitle(view: TextView, title: String?, default: String) = setTextOrDefault(view, title, default)
}
