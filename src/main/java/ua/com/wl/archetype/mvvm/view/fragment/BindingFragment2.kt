/*
 * Base fragment that inflates a new data-binding layout on each onCreateView and builds a new
 * callbacks object on each onViewCreated. The final overrides N, O, T, U, W and X each call the
 * callbacks next to their super call, and the one named N also removes the callbacks as a
 * lifecycle observer. onViewCreated registers the callbacks, binds them and the fragment into the
 * layout under integer ids, runs pending bindings, and then notifies the callbacks.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

abstract class BindingFragment2<B : ViewDataBinding, VM : FragmentViewModelCallbacks> : BaseFragment() {

    var binding: ViewDataBinding? = null

    var callbacks: FragmentViewModelCallbacks? = null

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks

    abstract fun onBindingReady()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layout = getLayoutId()
        // Replaces any earlier binding, so each view gets its own inflated layout.
        binding = DataBindingUtil.inflate(inflater, layout, container, false, null)
        return binding?.root
    }

    @CallSuper
    final override fun N() {
        callbacks?.let {
            it.onDestroyView()
            lifecycle.removeObserver(it)
        }
        super.N()
    }

    @CallSuper
    final override fun O() {
        callbacks?.onDestroy2()
        super.O()
    }

    @CallSuper
    final override fun T() {
        callbacks?.onResume()
        super.T()
    }

    @CallSuper
    final override fun U() {
        super.U()
        callbacks?.onPause()
    }

    @CallSuper
    final override fun W() {
        super.W()
        callbacks?.onStart()
    }

    @CallSuper
    final override fun X() {
        callbacks?.onStop2()
        super.X()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        // There is no null check, so earlier callbacks are replaced and state held in them does
        // not carry over to the new view.
        callbacks = createViewModel(binding)
        lifecycle.addObserver(callbacks!!)
        // 23 and 4 are data-binding variable ids
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            onBindingReady()
            it.setVariable(23, callbacks!!)
        }
        binding?.setVariable(4, this)
        binding?.executePendingBindings()
        callbacks?.onViewCreated()
    }
}
