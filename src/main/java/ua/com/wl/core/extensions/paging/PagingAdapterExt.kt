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
