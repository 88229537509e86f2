/*
 * Activity view model base that accepts a SavedStateHandle and makes every activity callback
 * final. The plain callbacks do nothing, and the owner-based ones pass straight to the inherited
 * implementation. Subclasses therefore cannot hook lifecycle events by overriding these methods.
 */
package ua.com.wl.archetype.mvvm.view.activity

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import ua.com.wl.archetype.mvvm.BaseViewModel

/**
 * Prototype of the stateful activity view model (see Model-View-ViewModel pattern).
 */
open class StatefulActivityViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel(application), ActivityViewModelCallbacks {
    /**
     * These no-ops are what BindingActivity calls from its own lifecycle methods.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) = Unit
    final override fun onActivityResume() = Unit
    final override fun onActivityPause() = Unit
    final override fun onActivityStop() = Unit
    final override fun onActivityDestroy() = Unit
    final override fun onStart() = Unit
    final override fun onLifecycleCreate(owner: LifecycleOwner) = super.onLifecycleCreate(owner)
    final override fun onViewCreated(owner: LifecycleOwner) = super.onViewCreated(owner)
    final override fun onLifecycleRestart(owner: LifecycleOwner) = super.onLifecycleRestart(owner)
    final override fun onStart(owner: LifecycleOwner) = super.onStart(owner)
    final override fun onStop(owner: LifecycleOwner) = super.onStop(owner)
    final override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)
}
