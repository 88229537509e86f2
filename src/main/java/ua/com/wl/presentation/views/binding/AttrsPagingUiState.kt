/*
 * Maps one PagingUiState to the visibility of a paged list's progress, list, error block, content
 * block and pull-to-refresh spinner. Every view reads the same state, so they agree: a first-page
 * load shows the progress, a failure or empty result hides the list, and any finished load stops
 * the spinner. Most functions delegate to the few that decide, under the names various layouts
 * bind.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ua.com.wl.presentation.screens.PagingUiState

/** How a paged list's views follow its paging state. */
object AttrsPagingUiState {

    /** The progress shows while the list loads from the start. */
    @JvmStatic
    fun bindProgress(view: ProgressBar, state: PagingUiState?) {
        // Only a refresh load counts. Loading a later page keeps the progress hidden so the list
        // stays usable, and a null state also hides it.
        view.visibility = if (state is PagingUiState.Loading && state.isRefresh) View.VISIBLE else View.GONE
    }

    /** The list hides behind the failure and empty stubs. */
    @JvmStatic
    fun bindList(view: RecyclerView, state: PagingUiState?) {
        // && binds tighter than ||, so this reads as Failure, or Loaded and empty. Loading and
        // null leave the list visible.
        val stub = state is PagingUiState.Failure || state is PagingUiState.Loaded && state.isEmpty
        view.visibility = if (stub) View.GONE else View.VISIBLE
    }

    /** The pull-to-refresh spinner stops once a load has ended. */
    @JvmStatic
    fun bindRefresh(view: SwipeRefreshLayout, state: PagingUiState?) {
        // This only ever stops the spinner; starting it is left to the swipe gesture. A Loading
        // state changes nothing.
        if (state !is PagingUiState.Loading) view.isRefreshing = false
    }

    /** A sheet's content shows once its list has loaded with items. */
    @JvmStatic
    fun bindContent(view: View, state: PagingUiState?) {
        // Loading, failure, empty and null all hide the block.
        view.visibility = if (state is PagingUiState.Loaded && !state.isEmpty) View.VISIBLE else View.GONE
    }

    /** Shows [view] (a progress) only while a list loads from its start. */
    @JvmStatic
    fun goneLoadingIfFirstPage(view: View, state: PagingUiState?) {
        view.visibility = if (state is PagingUiState.Loading && state.isRefresh) View.VISIBLE else View.GONE
    }

    /** Hides [view] while its list's load has failed. */
    @JvmStatic
    fun goneShopsErrorLayout(view: View, state: PagingUiState?) {
        // Only initialError == true hides the view; a null state or initialError false leaves it
        // visible.
        view.visibility = if (state?.initialError == true) View.GONE else View.VISIBLE
    }

    /** The pull to refresh spins while the list loads again from its start. */
    @JvmStatic
    fun setProgressState(view: ProgressBar, state: PagingUiState?) = bindProgress(view, state)

    /**
     * Same as bindRefresh, under another binding name.
     */
    @JvmStatic
    fun bindRefreshing(view: SwipeRefreshLayout, state: PagingUiState?) = bindRefresh(view, state)

    /** [bindList] and [bindRefresh] as the overall promotions' binding names them. */
    @JvmStatic
    fun bindRecycler(view: RecyclerView, state: PagingUiState?) = bindList(view, state)

    /**
     * Same as bindRefresh.
     */
    @JvmStatic
    fun bindSwipeRefresh(view: SwipeRefreshLayout, state: PagingUiState?) = bindRefresh(view, state)

    /** The progress shows while the list loads from the start, as the search's binding names it. */
    @JvmStatic
    fun bindProgressBar(view: ProgressBar, state: PagingUiState?) = bindProgress(view, state)

    /** The list shows what was found: hidden while nothing was, or on a failure. */
    @JvmStatic
    fun bindRecyclerView(view: RecyclerView, state: PagingUiState?) {
        // Unlike bindList, a null state and a first-page load hide the list too. Loading a later
        // page keeps the rows already found on screen.
        val shown = state is PagingUiState.Loaded && !state.isEmpty || state is PagingUiState.Loading && !state.isRefresh
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** As [bindList], as the pre-orders' binding names it. */
    @JvmStatic
    fun setListState(view: RecyclerView, state: PagingUiState?) = bindList(view, state)

    /** As [bindRefresh], as the pre-orders' binding names it. */
    @JvmStatic
    fun setRefreshState(view: SwipeRefreshLayout, state: PagingUiState?) = bindRefresh(view, state)

    /** [view] (a list's progress) shows while the list loads from its start. */
    @JvmStatic
    fun setLayoutVisibility(view: View, state: PagingUiState?) = goneLoadingIfFirstPage(view, state)

    /** [view] (the block holding the list) shows once the list has loaded items. */
    @JvmStatic
    fun setContentState(view: View, state: PagingUiState?) = bindContent(view, state)
}
