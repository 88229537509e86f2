package ua.com.wl.utils

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A paging flow with no items and nothing to load, for lists that have nothing to ask for yet. */
fun <T : Any> emptyPagingFlow(): Flow<PagingData<T>> = flowOf(
    PagingData.empty(
        LoadStates(
            refresh = LoadState.NotLoading(endOfPaginationReached = true),
            prepend = LoadState.NotLoading(endOfPaginationReached = true),
            append = LoadState.NotLoading(endOfPaginationReached = true)
        )
    )
)

/** The screens' paging set-up: pages of [pageSize] items. */
fun pagingConfig(pageSize: Int = 20): PagingConfig = PagingConfig(pageSize = pageSize)
