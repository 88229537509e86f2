/*
 * Exposes the IO and Main coroutine dispatchers as top-level values, and IO also as a Dispatchers
 * extension property.
 */
@file:JvmName("CoroutineUtilsKt")

package ua.com.wl.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val ioDispatcher = Dispatchers.IO
val mainDispatcher = Dispatchers.Main

/** The IO dispatcher, reached as `Dispatchers.ioDispatcher`. */
val Dispatchers.ioDispatcher: CoroutineDispatcher
    get() = IO
