package ua.com.wl.presentation.screens

/**
 * What a paged list shows: nothing yet, loading (from the start or more), a failure, or loaded
 * (maybe empty). The bindings read [initialError] (the failure stub) and [empty] (the empty stub,
 * in initial mode).
 */
sealed class PagingUiState(
    @JvmField val initialError: Boolean = false,
    @JvmField val empty: Boolean = false,
    /** The progress shows: a load from the start, as the pre-orders' binding reads it. */
    @JvmField val showProgress: Boolean = false
) {
    object NONE : PagingUiState()

    data class Loading(val isRefresh: Boolean) : PagingUiState(showProgress = isRefresh)

    data class Failure(val error: Throwable) : PagingUiState(initialError = true)

    data class Loaded(val isEmpty: Boolean, val endOfPagination: Boolean) : PagingUiState(empty = isEmpty)

    /** True unless more items are being loaded at the end of the list. */
    fun isInitialMode(): Boolean = this !is Loading || isRefresh

    /** Whether the load has ended with the list (empty or not), as the sheets' bindings ask. */
    fun isLoaded(): Boolean = this is Loaded

    /** Whether the load has failed, as the sheets' bindings read it. */
    @JvmField
    val isError: Boolean = initialError

    /** The failure stub shows, as the pre-orders' binding reads it. */
    @JvmField
    val showError: Boolean = initialError

    /** The empty stub shows (once loaded), as the pre-orders' binding reads it. */
    @JvmField
    val showEmpty: Boolean = empty
}
