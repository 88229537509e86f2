@file:JvmName("CoroutineUtilsKt")

package ua.com.wl.utils

import kotlinx.coroutines.Dispatchers

/**
 * Shared top-level dispatchers that coroutines reference by name.
 */
val ioDispatcher = Dispatchers.IO
val mainDispatcher = Dispatchers.Main
