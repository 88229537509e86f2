/*
 * LiveData that hands each set value to every observer at most once. Each observer is wrapped in
 * an interceptor whose flag is raised by setValue and cleared on delivery. Only setValue on the
 * main thread and observe bound to a lifecycle are allowed.
 */
package ua.com.wl.archetype.mvvm.livebus

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class LiveEvent<T> : MutableLiveData<T>() {

    /**
     * The key is the interceptor registered with LiveData; the value pairs the wrapped observer
     * with its pending flag.
     */
    private val observers = ConcurrentHashMap<Any, Pair<Observer<in T>, AtomicBoolean>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Delivers a value to the observer only once after each setValue.
        val interceptor = object : Observer<T> {
            override fun onChanged(value: T) {
                val pendingObserver: Observer<in T>?
                synchronized(observers) {
                    val pair = observers[this]
                    pendingObserver = pair?.let {
                        // compareAndSet lets through only the first dispatch after a setValue; a
                        // redelivery when the owner becomes active again finds false and is
                        // dropped.
                        if (it.second.compareAndSet(true, false)) it.first else null
                    }
                }
                pendingObserver?.onChanged(value)
            }
        }
        synchronized(observers) {
            // The flag starts false, so a value set before this observer registered is not
            // replayed to it.
            observers[interceptor] = Pair(observer, AtomicBoolean(false))
        }
        super.observe(owner, interceptor)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        throw UnsupportedOperationException("This method is not allowed")
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        synchronized(observers) {
            observers.forEach { (k, v) ->
                if (k == observer || v.first == observer) {
                    observers.remove(k)
                }
            }
        }
    }

    override fun postValue(value: T) {
        throw UnsupportedOperationException("This method is not allowed")
    }

    @MainThread
    override fun setValue(t: T?) {
        synchronized(observers) {
            observers.forEach {
                it.value.second.set(true)
            }
        }
        super.setValue(t)
    }
}
