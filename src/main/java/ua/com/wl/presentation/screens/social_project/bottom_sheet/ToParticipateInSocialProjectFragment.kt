/*
 * Runs the donation screen. The layout binds to this fragment and to
 * ToParticipateInSocialProjectFragmentVM, whose state flow the fragment watches for a donation's
 * result. Donated opens a thank-you sheet, and closing it goes up a level; Failure shows an error
 * dialog. Each outcome is marked consumed right after it is shown, so it appears once. The binding
 * and any error dialog belong to the current view and are released in onDestroyView.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.BR
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.dlp.databinding.FragmentToParticipateInSocialProjectBinding
import ua.com.wl.dlp.databinding.ThankYouForParticipatingSocialProjectBottomSheetDialogBinding
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM.DonateState
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.materialDialog

/**
 * Taking part in a social project with bonuses: pick or type an amount (no more than the balance)
 * and give it. The thank-you sheet shows what was given; a refused donation shows its reason
 * (SocialProjectDonateException's texts, e.g. not enough bonuses).
 */
@Injectable
class ToParticipateInSocialProjectFragment : BaseFragment(), Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: ToParticipateInSocialProjectFragmentVM.Factory

    /**
     * Cleared in onDestroyView so the old view is not held while the fragment waits on the back
     * stack.
     */
    @JvmField
    var binding: FragmentToParticipateInSocialProjectBinding? = null

    /**
     * Kept across view recreation; ViewModelProvider with this owner would return the same
     * instance anyway.
     */
    @JvmField
    var viewModel: ToParticipateInSocialProjectFragmentVM? = null

    /**
     * The open error dialog, if any, kept so it can be replaced or dismissed together with the
     * view.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentToParticipateInSocialProjectBinding>(
            inflater, R.layout.fragment_to_participate_in_social_project, container, false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments may be null here; the view model then uses 0 as its charity id.
        val vm = viewModel ?: ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(arguments) as T
        })[ToParticipateInSocialProjectFragmentVM::class.java]
            .also { viewModel = it }
        binding?.let {
            // A lifecycle owner lets LiveData used in the layout update the bound views.
            it.lifecycleOwner = viewLifecycleOwner
            it.setVariable(BR.fragment, this)
            it.setVariable(BR.viewModel, vm)
            it.executePendingBindings()
        }
        // state is a StateFlow, so a new view gets the last state at once. That is why each
        // outcome is reset to Idle after it is handled; otherwise the sheet or dialog would open
        // again after a configuration change.
        vm.state.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DonateState.Donated -> {
                    showThankYou(state.amount)
                    vm.consumeState()
                }
                is DonateState.Failure -> {
                    // Closes an earlier error dialog first, so at most one is on screen.
                    dialog?.dismiss()
                    // A non-API error is wrapped so it can still give a localized message.
                    val error = state.error as? ApiException ?: ApiException(cause = state.error)
                    dialog = materialDialog(
                        requireContext(),
                        title = getString(R.string.API_ERROR),
                        message = error.getLocalizedMessage(requireContext()),
                        positiveText = getString(R.string.CLOSE),
                        onPositive = { it.dismiss() },
                    )
                    vm.consumeState()
                }
                else -> Unit
            }
        }
    }

    /** The thank-you sheet with the bonuses given; closing it goes back to the project. */
    private fun showThankYou(amount: Long) {
        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = DataBindingUtil.inflate<ThankYouForParticipatingSocialProjectBottomSheetDialogBinding>(
            layoutInflater, R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, null, false
        )
        // The amount goes in as plain digits: 150 becomes "150".
        sheetBinding.donatedSum.text = getString(R.string.SOCIAL_PROJECT_DONATED, amount.toString())
        sheetBinding.close.setOnClickListener { sheet.dismiss() }
        // Closing the sheet in any way (the button, back, or a tap outside) goes up a level.
        // isAdded guards against a dismiss arriving after the fragment has left, when
        // findNavController would throw.
        sheet.setOnDismissListener { if (isAdded) findNavController().navigateUp() }
        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving its window.
        dialog?.dismiss()
        binding = null
        super.onDestroyView()
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@ToParticipateInSocialProjectFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
