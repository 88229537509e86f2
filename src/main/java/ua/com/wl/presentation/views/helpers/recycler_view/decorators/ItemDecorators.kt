/*
 * A holder that cannot be instantiated, for RecyclerView item decorations. Its factory returns a
 * new decoration that spaces rows by comparing their adapter position with the state's item count.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemDecorators private constructor() {

    companion object {
        /**
         * Spacing for a vertical list: [side] pixels left and right, [between] between rows, and
         * [edge] above the first row and below the last.
         */
        fun linearSpaceDecoration(side: Float, between: Float, edge: Float): RecyclerView.ItemDecoration =
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // A view being removed can report NO_POSITION (-1), and then gets the
                    // between-row spacing.
                    val position = parent.getChildAdapterPosition(view)
                    // With one item, position 0 is also the last and gets edge spacing above and
                    // below.
                    val last = state.itemCount - 1
                    // Pixel values are truncated, e.g. 8.7 becomes 8.
                    outRect.left = side.toInt()
                    outRect.right = side.toInt()
                    outRect.top = if (position == 0) edge.toInt() else between.toInt()
                    outRect.bottom = if (position == last) edge.toInt() else 0
                }
            }
    }
}
