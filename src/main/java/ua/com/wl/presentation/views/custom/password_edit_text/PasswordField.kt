/*
 * An AppCompatEditText forced to a numeric password input type, so the keyboard offers digits and
 * typed characters are masked.
 */
package ua.com.wl.presentation.views.custom.password_edit_text

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The field of a confirmation code: digits, hidden as they are typed. */
class PasswordField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    init {
        // Set in init, after the superclass has read the XML attributes, so this overrides any
        // inputType the layout gives.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }
}
