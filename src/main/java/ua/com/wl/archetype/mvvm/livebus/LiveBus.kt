package ua.com.wl.archetype.mvvm.livebus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class LiveBus {

    private val events = HashMap<Any, Any>()

    /**
     * Calls [observer] with each event of type [T] sent while [owner] is active; events are kept
     * apart by their class.
     */
    inline fun <reified T : Event, R> observe(owner: LifecycleOwner, crossinline observer: (T) -> R) =
        observe(owner, T::class.java) { observer(it) }

    fun <T : Event> observe(owner: LifecycleOwner, eventClass: Class<T>, observer: Observer<T>) {
        @Suppress("UNCHECKED_CAST")
        val liveEvent = events.getOrPut(eventClass) { LiveEvent<T>() } as LiveEvent<T>
        liveEvent.observe(owner, observer)
    }
}
