/*
 * Base fragment that hosts Compose content in a ComposeView and forwards fragment lifecycle events
 * to a callbacks object from the subclass. onViewCreated creates the callbacks on first use,
 * registers them as a lifecycle observer, and notifies them before setting Content as the
 * composition. onDestroyView unregisters the callbacks but keeps the object for the next view.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

abstract class ComposeFragment<VM : FragmentViewModelCallbacks> : BaseFragment() {

	/**
	 * Replaced on each onCreateView; onViewCreated sets content on the current one.
	 */
	var composeView: ComposeView? = null

    var callbacks: VM? = null

    abstract fun createViewModel(): FragmentViewModelCallbacks

    @Composable
    abstract fun Content()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView = view
        return view
    }

    @CallSuper
    override fun onDestroyView() {
        callbacks?.let {
            it.onDestroyView()
            lifecycle.removeObserver(it)
        }
        super.onDestroyView()
    }

    @CallSuper
    override fun onDestroy() {
        callbacks?.onDestroy2()
        super.onDestroy()
    }

    @CallSuper
    override fun onResume() {
        callbacks?.onResume()
        super.onResume()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        callbacks?.onPause()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        callbacks?.onStart()
    }

    @CallSuper
    override fun onStop() {
        callbacks?.onStop2()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (callbacks == null) {
            @Suppress("UNCHECKED_CAST")
            callbacks = createViewModel() as VM
        }
        lifecycle.addObserver(callbacks!!)
        callbacks?.onViewCreated()

        composeView?.setContent {
            Content()
        }
    }
}
