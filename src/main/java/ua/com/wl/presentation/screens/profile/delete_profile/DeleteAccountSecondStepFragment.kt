/*
 * Wires the code field and the confirm button to DeleteAccountSecondStepFragmentVM and reacts to
 * two streams from it. The view model comes from the injected factory and the fragment arguments.
 * onBindingReady copies each edit into the view model's password and sends confirm taps to
 * deleteProfile. onViewCreated collects authInteractor and opens authentication on ProfileDeleted.
 * It also observes state, showing each Failure in a single error dialog and then consuming it.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.dlp.databinding.FragmentDeleteAccountSecondStepBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionMessage
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.purchases.openAuthentication
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM.DeleteState
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.materialDialog

/**
 * The second step of deleting the account: the code that the server sent, then the deletion. A
 * code that is not all digits shows its error; any answer to the deletion clears the app's data and
 * publishes ProfileDeleted, on which the main screens close and authentication opens, as after
 * signing out.
 */
@Injectable
class DeleteAccountSecondStepFragment :
    BindingFragment<FragmentDeleteAccountSecondStepBinding, DeleteAccountSecondStepFragmentVM>(),
    Toolbared, Navigabless {

    /**
     * Filled by injection; createViewModel needs it, so injection must happen first.
     */
    @Inject
    lateinit var viewModelFactory: DeleteAccountSecondStepFragmentVM.Factory

    /**
     * The error dialog now showing, kept so a new failure replaces it instead of stacking a second
     * one.
     */
    private var dialog: AlertDialog? = null

    /**
     * The base class's callbacks cast to this view model: null before one exists, and a
     * ClassCastException if it is another type.
     */
    val viewModel: DeleteAccountSecondStepFragmentVM?
        get() = callbacks as DeleteAccountSecondStepFragmentVM?

    override fun getLayoutId(): Int = R.layout.fragment_delete_account_second_step

    /**
     * The fragment's arguments, possibly null, go to the factory as they are.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        viewModelFactory.create(arguments) as DeleteAccountSecondStepFragmentVM

    override fun onBindingReady() {
        // Makes the wiring run once per binding: doAfterTextChanged adds a new watcher on each
        // call, so repeating it would write each edit twice.
        if (bindingReused) return
        val binding = binding as FragmentDeleteAccountSecondStepBinding
        val vm = viewModel ?: return
        binding.passwordField.doAfterTextChanged { vm.password.value = it?.toString() }
        binding.confirmButton.setOnClickListener { vm.deleteProfile() }
        // The info text is composed inside the bound layout's textInfo view.
        binding.textInfo.setContent { Text(stringResource(R.string.DELETE_ACCOUNT_CODE_INFO)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel ?: return
        // Bound to the view's lifecycle scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.authInteractor.collect { if (it is AuthEvents.ProfileDeleted) openAuthentication() }
        }
        // As LiveData, state reaches the observer only while the view is started, and a new
        // observer receives the latest value again.
        vm.state.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DeleteState.Failure -> {
                    dialog?.dismiss()
                    dialog = materialDialog(
                        requireContext(),
                        title = getString(R.string.API_ERROR),
                        message = requireContext().getApiExceptionMessage(state.error?.message),
                        positiveText = getString(R.string.CLOSE),
                        onPositive = { it.dismiss() },
                    )
                    // Consumed after showing, so the same failure doesn't open a dialog again when
                    // the view observes anew.
                    vm.consumeState()
                }
                else -> Unit
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestination()?.destinationTitle }
        navigationClick { ToolbarClickListener(this@DeleteAccountSecondStepFragment, 1) }
    }
}
