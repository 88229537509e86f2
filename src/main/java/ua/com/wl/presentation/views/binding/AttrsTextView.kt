/*
 * Text bindings with fallbacks: a default for empty text, a hint for empty text, and
 * HTML-formatted text.
 */
package ua.com.wl.presentation.views.binding

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import io.uployal.tride.R

/** Texts that fall back to a default. */
object AttrsTextView {

    /** [text], or [default] where it is null or empty. */
    @JvmStatic
    fun setTextOrDefault(view: TextView, text: String?, default: String) {
        // An empty string falls back too, so "" shows the default.
        view.text = if (text.isNullOrEmpty()) default else text
    }

    /** A title: [title], or [default] where it is null or empty. */
    @JvmStatic
    fun setTitle(view: TextView, title: String?, default: String) = setTextOrDefault(view, title, default)

    /** [text], or where it is null or empty [hint] in the hint colour. */
    @JvmStatic
    fun changeHintTextColor(view: TextView, text: String?, hint: String) {
        // TextView shows the hint only while its text is empty, so setting both gives the fallback
        // without a check here.
        view.hint = hint
        view.text = text
    }

    /** [text] with its HTML formatting (bold, line-through, …), or nothing where it is null. */
    @JvmStatic
    fun setFormattedText(view: TextView, text: String?) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        view.text = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }
}
