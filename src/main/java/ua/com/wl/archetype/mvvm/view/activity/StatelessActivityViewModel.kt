/*
 * Activity view model base built from an Application alone; it matches the stateful base except
 * that onViewCreated stays open.
 */
package ua.com.wl.archetype.mvvm.view.activity

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import ua.com.wl.archetype.mvvm.BaseViewModel

/**
 * Prototype of the stateless activity view model (see Model-View-ViewModel pattern).
 */
open class StatelessActivityViewModel(application: Application) :
    BaseViewModel(application), ActivityViewModelCallbacks {
    /**
     * Each lifecycle call from BindingActivity lands on a final no-op here.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) = Unit
    final override fun onActivityResume() = Unit
    final override fun onActivityPause() = Unit
    final override fun onActivityStop() = Unit
    final override fun onActivityDestroy() = Unit
    final override fun onStart() = Unit
    final override fun onLifecycleCreate(owner: LifecycleOwner) = super.onLifecycleCreate(owner)
    /**
     * This is the one hook subclasses can override; by default it passes to the inherited
     * implementation.
     */
    override fun onViewCreated(owner: LifecycleOwner) = super.onViewCreated(owner)
    final override fun onLifecycleRestart(owner: LifecycleOwner) = super.onLifecycleRestart(owner)
    final override fun onStart(owner: LifecycleOwner) = super.onStart(owner)
    final override fun onStop(owner: LifecycleOwner) = super.onStop(owner)
    final override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)
}
