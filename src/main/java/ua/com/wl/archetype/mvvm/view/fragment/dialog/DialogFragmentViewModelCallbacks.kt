/*
 * Defines, as a lifecycle observer, the stages that the dialog fragments in this package pass on
 * to their view models.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import androidx.lifecycle.DefaultLifecycleObserver

interface DialogFragmentViewModelCallbacks : DefaultLifecycleObserver {

    fun onViewReady()

    fun onStart()

    fun onFragmentResumed()

    fun onFragmentPaused()

    fun onFragmentStopped()

    fun onFragmentViewDestroyed()

    fun onFragmentDestroyed()
}
