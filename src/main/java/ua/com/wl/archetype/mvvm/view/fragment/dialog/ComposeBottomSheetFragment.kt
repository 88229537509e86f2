/*
 * Shows Compose content in a bottom sheet dialog with no view model relay. onCreateView returns a
 * ComposeView and keeps it in composeView. onViewCreated sets the window animation and then the
 * composable content. For sheets chosen by shouldExpandSheet, it also adds a callback that
 * requests STATE_EXPANDED whenever dragging starts.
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
import ua.com.wl.presentation.screens.referral.invite.info.InviteInfoFragment

abstract class ComposeBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private var composeView: ComposeView? = null

    @Composable
    abstract fun Content()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built from requireContext, which needs the fragment to be attached, as it is during
        // onCreateView.
        return ComposeView(requireContext()).also { composeView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run {
            window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        }

        // Content is set here rather than in onCreateView, after the dialog window's animation has
        // been assigned.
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

                        // Only the start of a drag triggers the reset; settling and the other
                        // states pass through unchanged.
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Private, so subclasses cannot change it; it is true only for an InviteInfoFragment instance.
     */
    private fun shouldExpandSheet(): Boolean {
        return this is InviteInfoFragment
    }

}
