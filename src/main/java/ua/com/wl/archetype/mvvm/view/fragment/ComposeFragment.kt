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

/**
 * Base for fragments whose view is a single ComposeView filled by Content().
 */
abstract class ComposeFragment<VM : FragmentViewModelCallbacks> : BaseFragment() {

	var composeView: ComposeView? = null

    var callbacks: FragmentViewModelCallbacks? = null

    abstract fun createViewModel(): FragmentViewModelCallbacks

    @Composable
    abstract fun Content()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Composition is released when the view's lifecycle is destroyed, not when the view is
        // detached.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView = view
        return view
    }

    @CallSuper
    override fun N() {
        // Callbacks leave the fragment lifecycle with the view, matching the add in onViewCreated.
        callbacks?.let {
            it.onDestroyView()
            lifecycle.removeObserver(it)
        }
        super.N()
    }

    @CallSuper
    override fun O() {
        callbacks?.onDestroy2()
        super.O()
    }

    @CallSuper
    override fun T() {
        callbacks?.onResume()
        super.T()
    }

    @CallSuper
    override fun U() {
        super.U()
        callbacks?.onPause()
    }

    @CallSuper
    override fun W() {
        super.W()
        callbacks?.onStart()
    }

    @CallSuper
    override fun X() {
        callbacks?.onStop2()
        super.X()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the view model across views; only the first view creates it.
        if (callbacks == null) {
            callbacks = createViewModel()
        }
        lifecycle.addObserver(callbacks!!)
        // Callbacks are told before content is set, so Content() can read state they prepare.
        callbacks?.onViewCreated()

        // Null only if onCreateView was not run for this instance.
        composeView?.setContent {
            Content()
        }
    }
}
