/*
 * Shows the profile screen as Compose content and turns the view model's UI state into toasts and
 * dialogs. onViewCreated observes uiStateFlow as LiveData tied to the view lifecycle. A profile
 * operation success shows a short toast, a failure replaces any open error dialog, and IDLE closes
 * it. Content hands the view model callbacks to ProfileScreen as its UI actions, with a nav
 * controller and network status. The toolbar shows a back icon and the current destination's
 * title, and its click navigates up.
 */
package ua.com.wl.presentation.screens.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewModelScope
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.navigation.navControllerOf
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.materialDialog
import ua.com.wl.utils.networkStatusOf
import ua.com.wl.utils.showShortToast

@Injectable
class ProfileFragment :
    ComposeFragment<ProfileFragmentVM>(),
    Toolbared, Navigabless {

    /**
     * createViewModel reads this lateinit field, so injection must happen before the view model is
     * created, or access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Kept so each showShortToast call gets the previous toast, and so onDestroy can cancel it.
     */
    var toast: Toast? = null

    /**
     * Each failure dismisses the previous dialog before assigning a new one, so error dialogs
     * opened here never stack.
     */
    var dialog: AlertDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a toast still showing so it does not outlive the fragment.
        toast?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When callbacks is null, no state is observed at all.
        callbacks?.run {
            uiStateFlow.asLiveData(viewModelScope)
                .observe(viewLifecycleOwner) { uiState ->
                    when (uiState) {
                        is UiState.Success<*> -> {
                            // Success states carrying any other data type are ignored.
                            when (uiState.data) {
                                is ProfileUiState.ProfileOperation -> {
                                    toast = showShortToast(toast, requireContext(), uiState.data.message)
                                }
                            }
                        }
                        is UiState.Failure -> {
                            dialog?.dismiss()
                            dialog = materialDialog(
                                requireContext(),
                                title = getString(R.string.API_ERROR),
                                message = uiState.message(requireContext()),
                                positiveText = getString(R.string.CLOSE),
                                onPositive = { it.dismiss() },
                            )
                        }
                        is UiState.IDLE -> {
                            dialog?.dismiss()
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    @Composable
    override fun Content() {
        // Renders nothing when callbacks is null; otherwise the callbacks object itself serves as
        // uiActions.
        callbacks?.run {
            ProfileScreen(
                uiActions = this,
                navigation = navControllerOf(R.id.profileFragment),
                networkStatus = networkStatusOf(),
            )
        }
    }

    override fun getToolbarContent() = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title {
            currentDestination()?.destinationTitle
        }
        navigationClick {
            View.OnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Scoped to this fragment, so the same ProfileFragmentVM instance is returned across
     * configuration changes.
     */
    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[ProfileFragmentVM::class.java]
}
