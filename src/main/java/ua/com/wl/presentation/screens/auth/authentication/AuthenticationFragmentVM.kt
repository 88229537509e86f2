/*
 * Drives the phone step of authentication through a single StateFlow that the screen observes.
 * authenticate moves the state from Loading, through a brief IDLE, to a Failure or a Success that
 * carries the next step. The next step is SignIn or SignUp, with the phone and the server's
 * verification details. onViewCreated clears a Success that has already been followed, so it does
 * not lead on again.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.presentation.screens.UiState

/**
 * Looks the entered phone up on the server: a registered phone goes on to sign in, a new one to
 * sign up; the consumer may also go on without an account.
 */
class AuthenticationFragmentVM(
    application: Application,
    private val authInteractor: AuthInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * Starts idle, and returns to idle once a Success has been followed.
     */
    private val _uiState = MutableStateFlow<UiState<AuthenticationUiState>>(UiState.IDLE)
    val uiState: StateFlow<UiState<AuthenticationUiState>> = _uiState

    /**
     * The caller trims the phone number. No format check happens before the request.
     */
    fun authenticate(phoneNumber: String) {
        // Set before the coroutine starts, so the loading dialog shows at once.
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            // Suspends until the server answers. Nothing else writes the state while this runs,
            // apart from loginWithoutRegistration.
            val result = authInteractor.authentication(AuthRequest(phoneNumber))
            // the screen closes its loading dialog on IDLE, before it shows the result
            _uiState.value = UiState.IDLE
            // The branch order decides the outcome: a transport or API failure becomes Failure
            // with its throwable, and a success with no body becomes Failure(null).
            _uiState.value = when (result) {
                is Result.Failure -> UiState.Failure(result.throwable)
                is Result.Success -> {
                    val response = result.value
                    if (response == null) {
                        // Without an error there is no message, so the text is built from a null
                        // message.
                        UiState.Failure(null)
                    } else {
                        // The identification way supplies the code type and the code length for
                        // both branches.
                        val way = response.identificationWay
                        // The registration way is passed on as its name string. For example, a
                        // registered phone yields SignIn(phone, way's name, verificationType,
                        // digitNumber).
                        if (response.isRegistered) UiState.Success(
                            AuthenticationUiState.SignIn(
                                phoneNumber, response.registrationWay.name, way.verificationType, way.digitNumber
                            )
                        ) else UiState.Success(
                            AuthenticationUiState.SignUp(
                                phoneNumber, response.registrationWay.name, way.verificationType, way.digitNumber
                            )
                        )
                    }
                }
            }
        }
    }

    /** A result leads on once: coming back to the screen shows it idle again. */
    override fun onViewCreated() {
        // Only a Success is reset. A Failure stays as it is.
        if (_uiState.value is UiState.Success) _uiState.value = UiState.IDLE
    }

    fun loginWithoutRegistration() {
        // No request is made and no Loading shows. The state moves straight to a Success.
        _uiState.value = UiState.Success(AuthenticationUiState.LoginWithoutRegistration)
    }
}
