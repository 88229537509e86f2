package ua.com.wl.dlp.core.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the data layer does its blocking work (database and store clean-ups). */
val dispatcher: CoroutineDispatcher = Dispatchers.IO

/** Where the domain layer does its blocking work (the ranks list's preparation). */
val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
