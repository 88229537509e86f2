/*
 * Shows Compose content in a bottom sheet dialog while passing fragment lifecycle stages to a
 * DialogFragmentViewModelCallbacks object. onCreateView returns an empty ComposeView.
 * onViewCreated sets the window animation, creates and observes the view model, signals
 * onViewReady, and only then sets the composable content. For sheets selected by
 * shouldExpandSheet, a callback requests the expanded state again whenever a drag starts. The
 * remaining overrides forward each stage, and onDestroy unregisters the observer.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import io.uployal.tride.R
import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseBottomSheetDialogFragment
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment

abstract class ComposeBottomSheetDialogFragment<VM : DialogFragmentViewModelCallbacks> :
    BaseBottomSheetDialogFragment() {

    private var composeView: ComposeView? = null
    private var viewModelCallbacks: DialogFragmentViewModelCallbacks? = null

    @Composable
    abstract fun Content()

    abstract fun createViewModel(): DialogFragmentViewModelCallbacks

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in composeView so onViewCreated can set its content later.
        return ComposeView(requireContext()).also { composeView = it }
    }

    override fun onDestroyView() {
        viewModelCallbacks?.onFragmentViewDestroyed()

        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModelCallbacks?.run {
            onFragmentDestroyed()

            // Removal follows onFragmentDestroyed, keeping the observer attached through the final
            // relayed call.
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
        dialog?.run {
            window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        }

        viewModelCallbacks = createViewModel()
        lifecycle.addObserver(viewModelCallbacks!!)

        // onViewReady runs before setContent, so the view model can prepare state before Content
        // is set.
        viewModelCallbacks?.onViewReady()

        composeView?.setContent {
            Content()
        }

        dialog?.run {
            if (this is com.google.android.material.bottomsheet.BottomSheetDialog
                && shouldExpandSheet()
            ) {
                val behavior = this.behavior
                behavior.addBottomSheetCallback(
                    object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                        // Requests STATE_EXPANDED as soon as dragging starts; slide offsets and
                        // other states are ignored.
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING) {
                                behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModelCallbacks?.onStart()
    }

    override fun onStop() {
        viewModelCallbacks?.onFragmentStopped()
        super.onStop()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Open for overriding; by default only an OrderRateFragment instance gets the expand-on-drag
     * callback.
     */
    open fun shouldExpandSheet(): Boolean {
        return this is OrderRateFragment
    }
}
