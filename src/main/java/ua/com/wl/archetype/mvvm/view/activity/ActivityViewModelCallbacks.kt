package ua.com.wl.archetype.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What an activity's view model hears of the activity: BindingActivity adds it as an observer of the
 * activity's lifecycle and calls the activity hooks from its own lifecycle methods.
 */
interface ActivityViewModelCallbacks : DefaultLifecycleObserver {
    fun onPostCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onActivityResume()
    fun onActivityPause()
    fun onActivityStop()
    fun onActivityDestroy()

    /**
     * Lifecycle-owner hooks; they do nothing unless a view model overrides them.
     */
    fun onLifecycleCreate(owner: LifecycleOwner) = Unit
    fun onViewCreated(owner: LifecycleOwner) = Unit
    fun onLifecycleRestart(owner: LifecycleOwner) = Unit
}
