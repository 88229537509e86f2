/*
 * Runs the same binding and lifecycle relay as the bottom sheet variant, but in a plain dialog
 * fragment whose callbacks implement DialogFragmentViewModelCallbacks. The layout is inflated in
 * onCreateView. onViewCreated creates the view model, observes it and binds it under BR.viewModel.
 * The other overrides forward each stage until onDestroy removes the observer.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.BR
import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseDialogFragment
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM

abstract class BindingDialogFragment<B : ViewDataBinding, VM : DialogFragmentViewModelCallbacks> :
    BaseDialogFragment() {

    private var binding: ViewDataBinding? = null
    private var viewModelCallbacks: DialogFragmentViewModelCallbacks? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initBinding()

    /**
     * Must return a PersonalInfoDialogVM, which is stored as DialogFragmentViewModelCallbacks; the
     * binding passed in may be null.
     */
    abstract fun createViewModel(binding: ViewDataBinding?): PersonalInfoDialogVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )

        return binding?.let { it.root }
    }

    override fun onDestroyView() {
        viewModelCallbacks?.onFragmentViewDestroyed()

        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModelCallbacks?.run {
            onFragmentDestroyed()

            // Unregistering happens after onFragmentDestroyed, so that final call still reaches a
            // registered observer.
            lifecycle.removeObserver(this)
        }

        super.onDestroy()
    }

    override fun onPause() {
        viewModelCallbacks?.onFragmentPaused()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModelCallbacks?.onFragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModelCallbacks = createViewModel(binding)

        lifecycle.addObserver(viewModelCallbacks!!)

        // The view lifecycle owns the binding, so bound data stops updating once the view is
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner

        // The view model is bound by its generated variable id
        binding?.let { binding ->
            initBinding()
            binding.setVariable(BR.viewModel, viewModelCallbacks!!)
        }

        binding?.executePendingBindings()
        // Called once pending bindings have executed, so the view model sees a populated layout.
        viewModelCallbacks?.onViewReady()
    }

    override fun onStart() {
        super.onStart()
        viewModelCallbacks?.onStart()
    }

    override fun onStop() {
        viewModelCallbacks?.onFragmentStopped()
        super.onStop()
    }
}
