/*
 * Wraps a char sequence in a SpannableString and applies one character style across its whole
 * length.
 */
package ua.com.wl.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle

fun CharSequence.spannableWithStyle(style: CharacterStyle): SpannableString {
    // An existing SpannableString is styled in place; any other non-String sequence becomes an
    // empty spannable, so the style covers nothing.
    val spannable: SpannableString = when (this) {
        is String -> SpannableString(this)
        is SpannableString -> this
        else -> SpannableString("")
    }
    spannable.setSpan(style, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannable
}
