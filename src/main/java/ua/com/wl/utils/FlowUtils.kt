package ua.com.wl.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A flow of the one value null, for a stream that has nothing to follow. */
fun <T> nullFlow(): Flow<T?> = flowOf(null)
