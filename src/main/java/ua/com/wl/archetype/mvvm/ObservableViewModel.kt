/*
 * Lets data binding observe an AndroidViewModel by keeping property-change callbacks in a registry
 * that is created when the first callback is added.
 */
package ua.com.wl.archetype.mvvm

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

open class ObservableViewModel(application: Application) :
    AndroidViewModel(application), Observable {

    /**
     * Registry of the callbacks which lead to update corresponding views from the binding.
     */
    @Transient
    private var propertyChangeRegistry: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            // Creation is locked so that two first callers share one registry; a remove before any
            // add does nothing because the registry is still null.
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = PropertyChangeRegistry()
            }
        }
        propertyChangeRegistry?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry?.remove(callback)
    }
}
