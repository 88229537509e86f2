/*
 * Sets up a participate button from the amounts bound to it: enabled by available money,
 * highlighted when address equals its participate value, and given a click listener.
 */
package ua.com.wl.presentation.views.binding

import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.getColor
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment

@BindingAdapter("post", "participate", "address", "money")
fun MaterialButton.bindParticipateButton(
    fragment: ToParticipateInSocialProjectFragment?,
    participate: Long,
    address: Long,
    money: Long
) {
    if (fragment == null) return
    // Money is narrowed to Int before comparing: money 100 with participate 150 disables the
    // button and greys its text.
    val enabled = money.toInt() >= participate
    isEnabled = enabled
    val color = when {
        !enabled -> R.color.color_text_grey
        address == participate -> R.color.color_branded
        else -> R.color.color_text_primary
    }
    setTextColor(getColor(context, color))
    // Only the button whose participate equals address is raised, to elevation 6.
    elevation = if (address == participate) 6f else 0f
    setOnClickListener(ClearSearchClickListener(fragment, participate))
}
