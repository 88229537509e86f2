/*
 * Base view model for dialogs without saved state; each relayed lifecycle stage is an empty final
 * method.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.app.Application
import ua.com.wl.archetype.mvvm.BaseViewModel

open class StatelessDialogFragmentViewModel(
    application: Application
) : BaseViewModel(application), DialogFragmentViewModelCallbacks {

    /**
     * Because they are final, none of these can be overridden to respond to a stage.
     */
    final override fun onViewReady() = Unit

    final override fun onStart() = Unit

    final override fun onFragmentResumed() = Unit

    final override fun onFragmentPaused() = Unit

    final override fun onFragmentStopped() = Unit

    final override fun onFragmentViewDestroyed() = Unit

    final override fun onFragmentDestroyed() = Unit
}
