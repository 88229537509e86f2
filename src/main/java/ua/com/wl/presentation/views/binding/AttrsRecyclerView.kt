/*
 * RecyclerView setup bindings: a layout manager built by a LayoutManagerFactory, a fixed-size
 * default without item animation, decorations, and nested scrolling. Several functions delegate to
 * setUp or setLayoutManager under the names their layouts bind.
 */
package ua.com.wl.presentation.views.binding

import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers

/** List setup that the layouts bind. */
object AttrsRecyclerView {

    /**
     * The factory receives the list and decides which manager it gets.
     */
    @JvmStatic
    fun setLayoutManager(view: RecyclerView, factory: LayoutManagers.LayoutManagerFactory) {
        view.layoutManager = factory.create(view)
    }

    /** Rows keep their size as the list changes and are not animated in. */
    @JvmStatic
    fun setUp(view: RecyclerView) {
        // Adapter changes then don't re-measure the list, which holds only while the parent sets
        // its size rather than its rows.
        view.setHasFixedSize(true)
        // Without an animator, inserts, removals and changes appear at once.
        view.itemAnimator = null
    }

    /** The same setup as [setUp], as the sheets' bindings name it. */
    @JvmStatic
    fun applyDefaults(view: RecyclerView) = setUp(view)

    /** As [setUp], as the pre-orders' binding names it. */
    @JvmStatic
    fun setupRecyclerView(view: RecyclerView) = setUp(view)

    /** The same setup, as the overall promotions' binding names it. */
    @JvmStatic
    fun init(view: RecyclerView) = setUp(view)

    /**
     * Same as setLayoutManager; the manager is whatever the factory builds.
     */
    @JvmStatic
    fun changeToLinearLayout(view: RecyclerView, factory: LayoutManagers.LayoutManagerFactory) =
        setLayoutManager(view, factory)

    /** A line between the rows of a vertical list. */
    @JvmStatic
    fun setDefaultDecoration(view: RecyclerView) =
        view.addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(view.context, RecyclerView.VERTICAL))

    /** The list's size doesn't follow its items. */
    @JvmStatic
    fun setFixedSize(view: RecyclerView) = view.setHasFixedSize(true)

    /**
     * Each call adds one more decoration, so binding twice doubles the offsets.
     */
    @JvmStatic
    fun setItemDecoration(view: RecyclerView, decoration: RecyclerView.ItemDecoration) =
        view.addItemDecoration(decoration)

    /**
     * A list inside a scrolling page: it takes the height of all its rows and leaves scrolling to
     * the page; its adapter is the one its screen sets.
     */
    @JvmStatic
    fun setNestedHeightAndAdapter(view: RecyclerView) {
        // With nested scrolling off, flings go to the scrolling parent instead of this list.
        view.isNestedScrollingEnabled = false
    }
}
