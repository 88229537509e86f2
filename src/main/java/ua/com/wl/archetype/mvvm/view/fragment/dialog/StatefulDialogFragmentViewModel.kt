/*
 * Base view model for dialogs that receive a SavedStateHandle; it implements every relayed stage
 * as a no-op.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import ua.com.wl.archetype.mvvm.BaseViewModel

open class StatefulDialogFragmentViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application), DialogFragmentViewModelCallbacks {

    /**
     * These overrides are final, so subclasses must look elsewhere, such as the
     * DefaultLifecycleObserver methods, to react to lifecycle.
     */
    final override fun onViewReady() = Unit

    final override fun onStart() = Unit

    final override fun onFragmentResumed() = Unit

    final override fun onFragmentPaused() = Unit

    final override fun onFragmentStopped() = Unit

    final override fun onFragmentViewDestroyed() = Unit

    final override fun onFragmentDestroyed() = Unit
}
