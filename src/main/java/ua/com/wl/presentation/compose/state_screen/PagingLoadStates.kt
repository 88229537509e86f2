/*
 * Small helpers that read Paging's CombinedLoadStates, plus a full-screen spinner. refresh stands
 * for the first load or a reload, and append for later pages; prepend is never looked at. When
 * both refresh and append failed, getPagingError returns refresh's error.
 */
package ua.com.wl.presentation.compose.state_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** True while a next page is loading after the ones already shown. */
val CombinedLoadStates.isLoadingMore: Boolean
    get() = append is LoadState.Loading

/** True while a list's first page (or a refresh) loads. */
fun isPagingLoading(states: CombinedLoadStates): Boolean = states.refresh is LoadState.Loading

/** True when a list's first page (or a next one) failed to load. */
fun isPagingFailed(states: CombinedLoadStates): Boolean =
    states.refresh is LoadState.Error || states.append is LoadState.Error

/** The error of a failed load of a list, the first page's before a next one's; null if none failed. */
fun getPagingError(states: CombinedLoadStates): Throwable? =
    (states.refresh as? LoadState.Error)?.error ?: (states.append as? LoadState.Error)?.error

/** A whole screen's progress while its lists load. */
@Composable
fun LoadingState() {
    // fillMaxSize lets the spinner sit in the middle of all the space given, not at the top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
