package ua.com.wl.archetype.mvvm.view.fragment

import androidx.lifecycle.LifecycleObserver

/**
 * What a fragment's view model hears of the fragment: the binding and compose fragments add it as a
 * lifecycle observer and call these hooks from their own lifecycle methods.
 */
interface FragmentViewModelCallbacks : LifecycleObserver {
    fun onViewCreated()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop2()
    fun onDestroyView()
    fun onDestroy2()
}
