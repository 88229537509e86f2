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

/** A paging flow with nothing in it (the news feed's while no city or shop is chosen yet). */
fun <T : Any> emptyFlow(): Flow<PagingData<T>> = emptyPagingFlow()

/** The pager's set-up that the news feed asks for: pages of [pageSize] items. */
fun pagerConfig(pageSize: Int = 20): PagingConfig = pagingConfig(pageSize)
