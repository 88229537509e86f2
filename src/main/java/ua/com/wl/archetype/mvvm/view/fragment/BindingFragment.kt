package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

/**
 * Base for fragments whose layout is a data binding; the binding and callbacks survive view
 * destruction and are reused on the next view.
 */
abstract class BindingFragment<B : ViewDataBinding, VM : FragmentViewModelCallbacks> : BaseFragment() {

    var binding: ViewDataBinding? = null

    var callbacks: FragmentViewModelCallbacks? = null

    var bindingReused = false

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks

    abstract fun onBindingReady()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate only once; a fragment returning from the back stack keeps its earlier binding
        // and view.
        if (binding == null) {
            val layout = getLayoutId()
            binding = DataBindingUtil.inflate(inflater, layout, container, false, null)
        } else {
            // Set once the cached binding is handed back, so subclasses can skip setup already
            // done.
            bindingReused = true
        }
        return binding?.root
    }

    @CallSuper
    override fun N() {
        // Unregister before super so the callbacks stop getting lifecycle events for a view being
        // torn down.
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
        // Pause order mirrors resume: callbacks are told after the base class, while resume tells
        // them first.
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
        val binding = binding

        // Create the view model only on the first view; later views reuse the same callbacks.
        if (callbacks == null) {
            callbacks = createViewModel(binding)
        }
        // Added on every view creation and removed in N, so one view keeps one registration.
        lifecycle.addObserver(callbacks!!)

        // 23 and 4 are data-binding variable ids
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            // Runs after the lifecycle owner is set and before the variables are bound.
            onBindingReady()
            it.setVariable(23, callbacks!!)
        }
        binding?.setVariable(4, this)
        // Forces bindings to apply now so the view is filled before callbacks see onViewCreated.
        binding?.executePendingBindings()
        callbacks?.onViewCreated()
    }
}
