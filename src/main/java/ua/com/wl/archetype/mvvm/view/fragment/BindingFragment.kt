/*
 * Base fragment that inflates a data-binding layout once, keeps that binding across views, and
 * forwards fragment lifecycle events to a callbacks object from the subclass. onViewCreated
 * creates the callbacks on first use, registers them as a lifecycle observer, binds them and the
 * fragment into the layout, and then notifies them. onDestroyView unregisters the callbacks but
 * keeps the object for the next view.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.BR
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

abstract class BindingFragment<B : ViewDataBinding, VM : FragmentViewModelCallbacks> : BaseFragment() {

    /**
     * Never cleared here, so a later onCreateView returns this same root instead of inflating
     * again.
     */
    var binding: B? = null

    var callbacks: VM? = null

    /**
     * Becomes true once onCreateView finds an existing binding, and is never reset in this class.
     */
    var bindingReused = false

    abstract fun getLayoutId(): Int

    /**
     * Called from onViewCreated only while callbacks is null; its result is cast to VM without a
     * runtime check.
     */
    abstract fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks

    abstract fun onBindingReady()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            val layout = getLayoutId()
            binding = DataBindingUtil.inflate(inflater, layout, container, false, null)
        } else {
            bindingReused = true
        }
        return binding?.root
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
        val binding = binding

        if (callbacks == null) {
            @Suppress("UNCHECKED_CAST")
            callbacks = createViewModel(binding) as VM
        }
        // Added on every view creation and removed in onDestroyView, so one view keeps one registration.
        lifecycle.addObserver(callbacks!!)

        // 23 and 4 are data-binding variable ids
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            // Runs only when a binding exists, after the view lifecycle owner is set and before
            // the view model variable is bound.
            onBindingReady()
            it.setVariable(BR.viewModel, callbacks!!)
        }
        binding?.setVariable(BR.fragment, this)
        binding?.executePendingBindings()
        callbacks?.onViewCreated()
    }
}
