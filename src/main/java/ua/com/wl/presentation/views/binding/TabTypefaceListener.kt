package ua.com.wl.presentation.views.binding

import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.tabs.TabLayout
import io.uployal.tride.R

class TabTypefaceListener(
    private val selectedTypeface: Typeface?,
    @ColorInt private val selectedColor: Int,
    private val unselectedTypeface: Typeface?,
    @ColorInt private val unselectedColor: Int
) : TabLayout.OnTabSelectedListener {

    // Tab selected: apply the selected font and color
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only tabs with a custom view holding R.id.tab_text are restyled; others are skipped.
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
            typeface = selectedTypeface
            setTextColor(selectedColor)
        }

    }

    // Tab unselected: restore the regular font and color
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
            typeface = unselectedTypeface
            setTextColor(unselectedColor)
        }
    }

    /**
     * Reselecting a tab changes nothing, since its style is already the selected one.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
