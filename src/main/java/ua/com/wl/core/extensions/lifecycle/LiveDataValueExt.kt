/*
 * Small LiveData helpers that set a value and read one that must already exist.
 */
package ua.com.wl.core.extensions.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Keeps [value] (on the main thread). */
fun <T> MutableLiveData<T>.assignValue(value: T?) {
    // The value setter checks for the main thread and throws elsewhere.
    this.value = value
}

/** The value kept, which must be there. */
fun <T> LiveData<T>.requireValue(): T = checkNotNull(value) { "No value yet" }
