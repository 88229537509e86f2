/*
 * Suspending helpers follow a PagingDataAdapter's loadStateFlow to wait until a load from the
 * start ends. A bridge turns its load states into the screens' paging state.
 */
package ua.com.wl.core.extensions.paging

import androidx.lifecycle.LiveData
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import ua.com.wl.presentation.screens.PagingUiState

/** Suspends until the adapter's list is not being loaded from the start. */
suspend fun PagingDataAdapter<*, *>.awaitAdapterReady() {
    loadStateFlow.first { it.refresh !is LoadState.Loading }
}

/** The adapter's load states as the screens' paging state, observed in [lifecycleContext]. */
fun pagingUiStateLiveData(
    adapter: PagingDataAdapter<*, *>,
    lifecycleContext: CoroutineContext
): LiveData<PagingUiState> = adapter.toPagingUiState(lifecycleContext)

/**
 * Loads the list again from its first page and waits until the adapter's listeners report that
 * the load is over (pull to refresh).
 */
suspend fun PagingDataAdapter<*, *>.awaitAdapterListeners() {
    refresh()
    // Waits for the new refresh to start before waiting for it to end. Otherwise, the state still
    // showing the previous finished load would end the wait at once.
    loadStateFlow.first { it.refresh is LoadState.Loading }
    awaitAdapterReady()
}
