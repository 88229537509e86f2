/*
 * Hands each list a LayoutManagerFactory rather than a ready manager. The factory is called with
 * the RecyclerView itself, so the LinearLayoutManager is built from that view's context, laid out
 * top to bottom and not reversed.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.managers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The layout managers that the layouts give their lists. */
class LayoutManagers private constructor() {

    /** Makes a list's layout manager. */
    fun interface LayoutManagerFactory {
        fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager
    }

    companion object {
        /** A vertical list. */
        fun verticalLinearLayout(): LayoutManagerFactory =
            LayoutManagerFactory { LinearLayoutManager(it.context, RecyclerView.VERTICAL, false) }
    }
}
