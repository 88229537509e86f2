/*
 * Shows the Compose authentication screen and turns the view model's UI states into dialogs,
 * navigation and activity switches. The view model comes from createViewModel through an injected
 * factory. The base class's callbacks property is handed to the screen in Content, and its uiState
 * flow is observed in onViewCreated. Loading shows a single loading dialog. Success either
 * navigates to sign-in or sign-up with the phone details, or opens the main activity without
 * registration. Failure shows an error dialog whose button text depends on the error code.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.showErrorDialog
import ua.com.wl.utils.showLoadingDialog

@Injectable
class AuthenticationFragment : ComposeFragment<AuthenticationFragmentVM>() {

    companion object {
        const val defaultState = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * At most one loading dialog is tracked. Loading dismisses the old one before showing a new
     * one, so dialogs do not stack, and IDLE dismisses it.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without callbacks nothing is observed, so no state reaches this fragment's dialogs or
        // navigation.
        val callbacks = this.callbacks ?: return

        // The flow is turned into LiveData tied to the view's lifecycle. Updates stop when the
        // view is destroyed, and each new view registers a fresh observer here.
        callbacks.uiState.asLiveData(callbacks.viewModelContext())
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    // no screen's own states here
                    is UiState.Custom -> Unit
                    is UiState.IDLE -> {
                        loadingDialog?.dismiss()
                    }
                    is UiState.Loading -> {
                        loadingDialog?.dismiss()
                        loadingDialog = showLoadingDialog(requireContext())
                    }
                    is UiState.Success -> {
                        when (val value = state.data) {
                            is AuthenticationUiState.SignIn -> {
                                // If no controller is found, navigation is skipped without error.
                                // The four phone and verification values travel as arguments of
                                // the SignIn action.
                                findNavControllerOrNull(
                                    R.id.authenticationFragment
                                )?.navigate(
                                    AuthenticationFragmentDirections.SignIn(
                                        phoneNumber = value.phoneNumber,
                                        registrationWay = value.registrationWay,
                                        verificationType = value.verificationType,
                                        digitNumber = value.digitNumber
                                    )
                                )
                            }
                            is AuthenticationUiState.SignUp -> {
                                // Works the same as sign-in, but goes through the SignUp action.
                                findNavControllerOrNull(
                                    R.id.authenticationFragment
                                )?.navigate(
                                    AuthenticationFragmentDirections.SignUp(
                                        phoneNumber = value.phoneNumber,
                                        registrationWay = value.registrationWay,
                                        verificationType = value.verificationType,
                                        digitNumber = value.digitNumber
                                    )
                                )
                            }
                            is AuthenticationUiState.LoginWithoutRegistration -> {
                                // Finishing the task's activities first means Back from the main
                                // screen does not return to authentication. If the context is
                                // already gone, the observer returns and no activity starts.
                                activity?.finishAffinity()
                                startActivity(
                                    Intent().setClass(
                                        context ?: return@observe,
                                        MainActivity::class.java
                                    ).apply {
                                        // This activity's launch extras are copied first, so the
                                        // flag put afterwards overrides any value of the same name
                                        // they carry.
                                        putExtras(bundleOf().apply {
                                            putAll(activity?.intent?.extras ?: bundleOf())
                                            putBoolean(
                                                "LOGIN_WITHOUT_REGISTRATION",
                                                true
                                            )
                                        })
                                    }
                                )
                            }
                        }
                    }
                    is UiState.Failure -> {
                        // The error's message serves as a code. For example,
                        // "SMS_DELIVERY_FAILURE" labels the negative button TRY_AGAIN_LATER_TITLE,
                        // the four listed codes use TRY_MORE_TITLE, and a null message or any
                        // other code gets CLOSE. Only the positive button has a handler, and it
                        // dismisses the dialog.
                        showErrorDialog(
                            root = requireContext(),
                            title = requireContext().getApiExceptionTitle(state.error?.message),
                            text = state.message(requireContext()),
                            negativeText = requireContext().getString(
                                when (state.error?.message) {
                                    "SMS_DELIVERY_FAILURE" -> R.string.TRY_AGAIN_LATER_TITLE
                                    "NOT_ALLOWED_COUNTRY",
                                    "MOBILE_PHONE_REGISTERED",
                                    "SMS_SERVICE_UNAVAILABLE",
                                    "MOBILE_PHONE_INVALID" -> R.string.TRY_MORE_TITLE
                                    else -> R.string.CLOSE
                                }
                            ),
                            negativeCallback = null,
                            positiveCallback = { it.dismiss() }
                        )
                    }
                }
            }
    }

    @Composable
    override fun Content() {
        // Renders nothing while callbacks is null. The screen gets the same nav controller lookup
        // the observer uses.
        this.callbacks?.let { callbacks ->
            AuthenticationScreen(
                vm = callbacks,
                navController = findNavControllerOrNull(
                    R.id.authenticationFragment
                )
            )
        }
    }

    /**
     * The provider is scoped to this fragment, so the same view model survives configuration
     * changes. viewModelFactory is lateinit, so it must be injected before this runs.
     */
    override fun createViewModel(): AuthenticationFragmentVM {
        return ViewModelProvider(
            this, viewModelFactory
        ).get(AuthenticationFragmentVM::class.java)
    }
}
