/*
 * View model that holds a SavedStateHandle for the fragment and implements the fragment lifecycle
 * callbacks as no-ops, so a subclass overrides only the events it needs.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import ua.com.wl.archetype.mvvm.BaseViewModel

open class StatefulFragmentViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle
) :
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
}
