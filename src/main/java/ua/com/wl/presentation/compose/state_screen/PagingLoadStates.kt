package ua.com.wl.presentation.compose.state_screen

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** True while a next page is loading after the ones already shown. */
val CombinedLoadStates.isLoadingMore: Boolean
    get() = append is LoadState.Loading
