/*
 * A BottomNavigationView whose own MaterialShapeDrawable background takes the bottom app bar's
 * cradle as its top edge, so the bar dips round a centred floating action button. All shaping
 * happens once, at construction, from three dimension resources.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import io.uployal.tride.R

/**
 * Bottom navigation whose top edge dips in a curve at the centre, round the floating action button
 * that sits there.
 */
class CurvedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    init {
        // The arguments are the margin round the button, the cradle's corner radius, and a
        // vertical offset of 0.
        val topEdge = BottomAppBarTopEdgeTreatment(
            resources.getDimension(R.dimen.curved_navigation_cradle_margin),
            resources.getDimension(R.dimen.curved_navigation_cradle_corner_radius),
            0f
        )
        // The cradle's width follows this diameter plus the margin.
        topEdge.fabDiameter = resources.getDimension(R.dimen.curved_navigation_fab_diameter)
        // The bar's own background keeps its colour and elevation; only its top edge changes.
        (background as? MaterialShapeDrawable)?.let { shape ->
            shape.shapeAppearanceModel = shape.shapeAppearanceModel.toBuilder().setTopEdge(topEdge).build()
        }
    }
}
