package ua.com.wl.core.extensions.coroutines

import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.asLiveData as lifecycleLiveData

/** The flow's values as LiveData, collected in [context] while the LiveData is observed. */
fun <T> Flow<T>.asLiveData(context: CoroutineContext): LiveData<T> =
    lifecycleLiveData(context)
