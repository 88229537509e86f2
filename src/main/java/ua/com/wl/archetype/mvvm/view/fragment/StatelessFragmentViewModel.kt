package ua.com.wl.archetype.mvvm.view.fragment

import android.app.Application
import ua.com.wl.archetype.mvvm.BaseViewModel

/**
 * View model without saved state; all fragment hooks are no-ops, so subclasses override only those
 * they need.
 */
open class StatelessFragmentViewModel(application: Application) :
    BaseViewModel(application),
    FragmentViewModelCallbacks {
    override fun onViewCreated() {
        // no-op
    }

    override fun onStop2() {
        // no-op
    }

    override fun onPause() {
        // no-op
    }

    override fun onDestroyView() {
        // no-op
    }

    override fun onResume() {
        // no-op
    }

    override fun onDestroy2() {
        // no-op
    }

    override fun onStart() {
        // no-op
    }

    /** Clears the screen's last one-off event, so that the same event can come again. */
    open fun resetUiEvent() {
        // no-op
    }
}
