/*
 * Binds two colours to a TabLayout so tab text switches font and colour on selection, loading both
 * Roboto fonts and handing them to TabTypefaceListener.
 */
package ua.com.wl.presentation.views.binding

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout
import io.uployal.tride.R

@BindingAdapter(value = ["unselectColor", "selectColor"], requireAll = true)
fun TabLayout.setTabLayoutListener(@ColorInt unselectedColor: Int, @ColorInt selectedColor: Int) {
    val unselectedFont = ResourcesCompat.getFont(context, R.font.font_roboto_regular)
    val selectedFont = ResourcesCompat.getFont(context, R.font.font_roboto_medium)

    // Each binding adds a further listener; earlier ones stay registered.
    addOnTabSelectedListener(
        TabTypefaceListener(
            selectedFont,
            selectedColor,
            unselectedFont,
            unselectedColor
        )
    )
}
