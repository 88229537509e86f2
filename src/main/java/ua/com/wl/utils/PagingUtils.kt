package ua.com.wl.utils

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A paging flow with no items, for lists that have nothing to load yet. */
fun <T : Any> emptyPagingFlow(): Flow<PagingData<T>> = flowOf(PagingData.empty())

/** The screens' paging set-up: pages of [pageSize] items. */
fun pagingConfig(pageSize: Int = 20): PagingConfig = PagingConfig(pageSize = pageSize)
