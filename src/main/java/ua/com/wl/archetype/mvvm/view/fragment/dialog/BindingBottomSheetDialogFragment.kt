/*
 * Hosts a data-binding layout in a bottom sheet dialog and forwards the fragment's lifecycle to a
 * view-model callbacks object. onCreateView inflates the layout. onViewCreated then builds the
 * callbacks from that binding, registers them as a lifecycle observer, binds them and the fragment
 * into the layout, and calls onViewReady. Each later override passes its stage on, and onDestroy
 * unregisters the observer after the final call.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.uployal.tride.R
import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseBottomSheetDialogFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks

abstract class BindingBottomSheetDialogFragment<B : ViewDataBinding, VM : FragmentViewModelCallbacks> :
    BaseBottomSheetDialogFragment() {

    private var binding: ViewDataBinding? = null
    private var viewModelCallbacks: FragmentViewModelCallbacks? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initBinding()

    /**
     * Receives the binding inflated in onCreateView, which may be null; returning null makes the
     * non-null assertion in onViewCreated throw.
     */
    abstract fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks?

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

            // Removal comes after onFragmentDestroyed, so the callbacks stay registered through
            // that last relayed call.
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
        dialog?.let { dialog ->
            dialog.window?.attributes?.windowAnimations = R.style.Style_BottomSheetDialog
        }

        viewModelCallbacks = createViewModel(binding)

        lifecycle.addObserver(viewModelCallbacks!!)

        // The view lifecycle owns the binding, so bound observables stop updating when the view is
        // destroyed, before the fragment itself.
        binding?.lifecycleOwner = viewLifecycleOwner

        // The view model and the fragment are bound by their generated variable ids
        binding?.let { binding ->
            initBinding()
            // initBinding runs before the view model variable is set, so subclass setup sees the
            // layout without it.
            binding.setVariable(23, viewModelCallbacks!!)
        }
        binding?.setVariable(4, this)
        binding?.executePendingBindings()
        // onViewReady comes last, after executePendingBindings has pushed the bound values into
        // the views.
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
