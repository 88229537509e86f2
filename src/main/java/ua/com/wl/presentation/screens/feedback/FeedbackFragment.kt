/*
 * Hosts the feedback form through data binding and reacts to the view model's send state.
 * onBindingReady wires the three text fields and the send button to the view model once per
 * binding. onViewCreated observes sendState for the view's lifetime: Loading opens a loading
 * dialog, a failure opens the error dialog and success opens the sent dialog. Each shown result is
 * consumed at once, so the state goes back to idle.
 */
package ua.com.wl.presentation.screens.feedback

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.getCurrentDestination
import ua.com.wl.core.extensions.navigation.getDestinationTitle
import ua.com.wl.dlp.databinding.DialogViewCustomFeedbackSentBinding
import ua.com.wl.dlp.databinding.FragmentFeedbackBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.showErrorDialog
import ua.com.wl.utils.showLoadingDialog

/**
 * Feedback to the business, opened from the Other tab: the form (its fields follow the view model,
 * the binding enables sending), then the sent dialog, after which the screen closes; a failed call
 * shows the error's dialog. Like the tabs' start screens it has no injected fields: its view model
 * comes from the main screen's factory.
 */
@Injectable
class FeedbackFragment :
    BindingFragment<FragmentFeedbackBinding, FeedbackFragmentVM>(), Toolbared, Navigabless {

    /**
     * The base class's callbacks, cast to this screen's view model; null while the base class
     * holds none.
     */
    val viewModel: FeedbackFragmentVM?
        get() = callbacks as FeedbackFragmentVM?

    override fun getLayoutId(): Int = R.layout.fragment_feedback

    /**
     * The view model comes from MainActivity's factory, so the fragment must be hosted by
     * MainActivity; the cast fails otherwise.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[FeedbackFragmentVM::class.java]

    override fun onBindingReady() {
        // a binding that comes back with the screen keeps its listeners
        if (bindingReused) return
        val binding = binding as FragmentFeedbackBinding
        val vm = viewModel ?: return
        // Each field writes every edit into its LiveData, so the view model always holds the typed
        // text.
        binding.nameInput.doAfterTextChanged { vm.name.value = it?.toString() }
        binding.emailNameInput.doAfterTextChanged { vm.emailName.value = it?.toString() }
        binding.emailInput.doAfterTextChanged { vm.email.value = it?.toString() }
        // send itself ignores a tap while a send is loading or while the message is empty.
        binding.sendButton.setOnClickListener { vm.send() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel ?: return
        // Captured by the observer below, so each new state can dismiss the loading dialog that
        // the previous state opened.
        var loadingDialog: AlertDialog? = null
        // sendState is a StateFlow, so a new observer first gets the current value; consumeState
        // resetting it to idle is what keeps a result from being shown twice when the view is made
        // again.
        vm.sendState.asLiveData().observe(viewLifecycleOwner) { state ->
            loadingDialog?.dismiss()
            loadingDialog = null
            when (state) {
                is UiState.Loading -> loadingDialog = showLoadingDialog(requireContext())
                is UiState.Failure -> {
                    showErrorDialog(
                        root = requireContext(),
                        title = requireContext().getApiExceptionTitle(state.error?.message),
                        text = state.message(requireContext()),
                        negativeText = getString(R.string.TRY_MORE_TITLE),
                        negativeCallback = null,
                        positiveCallback = { it.dismiss() }
                    )
                    // Back to idle right away; the idle value that follows falls to the else
                    // branch and shows nothing.
                    vm.consumeState()
                }
                is UiState.Success -> {
                    showSentDialog()
                    vm.consumeState()
                }
                else -> Unit
            }
        }
    }

    /** The sent dialog; the screen closes with it. */
    private fun showSentDialog() {
        // Inflated with no parent, as the dialog supplies its own container.
        val sent = DataBindingUtil.inflate<DialogViewCustomFeedbackSentBinding>(
            layoutInflater, R.layout.dialog_view_custom_feedback_sent, null, false, SENT_COMPONENT
        )
        // Both the OK button and a cancel dismiss the dialog, and dismissal leaves the screen;
        // isAdded keeps it from navigating once the fragment has been removed.
        MaterialAlertDialogBuilder(requireContext())
            .setView(sent.root)
            .setPositiveButton(R.string.OK, null)
            .setOnDismissListener { if (isAdded) findNavController().navigateUp() }
            .show()
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { getCurrentDestination()?.getDestinationTitle() }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }

    private companion object {
        /** The sent dialog's binding takes a component; it uses none of its adapters. */
        val SENT_COMPONENT = object : DataBindingComponent {}
    }
}
