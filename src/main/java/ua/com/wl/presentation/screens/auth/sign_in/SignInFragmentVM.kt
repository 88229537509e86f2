/*
 * Owns the sign-in flow's state as a single StateFlow that SignInFragment hands to
 * observeSignState. signIn checks the code locally before any request. After a successful sign-in,
 * it logs the login and loads the profile, and then publishes Signed. requestCode publishes
 * SmsSent, which the observer shows as a "code sent" note. consumeState resets the state to IDLE
 * after the observer has acted on it.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dagger.assisted.AssistedFactory
import io.uployal.tride.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.SignUiState
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/**
 * Signs a registered phone in with the code that the server sent to it: checks the code's form,
 * signs in (the tokens are stored), then loads the consumer's profile. The code can be sent again.
 */
class SignInFragmentVM(
    args: Bundle?,
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    private val authInteractor: AuthInteractor,
    private val consumerInteractor: ConsumerInteractor,
    private val validator: Validator,
    private val analytics: Analytics,
    private val networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * A missing argument gives an empty phone number.
     */
    val phoneNumber: String = args?.getString("phone_number").orEmpty()
    /**
     * Bundle.getInt returns 0 when the key is absent.
     */
    val digitNumber: Int = args?.getInt("digit_number") ?: 0

    /**
     * The single source of what the screen shows. The observer resets it through consumeState.
     */
    private val _uiState = MutableStateFlow<UiState<SignUiState>>(UiState.IDLE)
    val uiState: StateFlow<UiState<SignUiState>> = _uiState

    /**
     * The code is expected to have digitNumber digits.
     */
    fun signIn(code: String) {
        // Checked before any request, so a malformed code fails locally and never shows Loading.
        if (!Validator.isValid(code, validator.codeRule(digitNumber))) {
            // The error carries CODE_INVALID as its type, with no further detail.
            _uiState.value = UiState.Failure(AuthException(CODE_INVALID, null))
            return
        }
        // Set only after the code passes the check.
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            // The request carries the phone and code, the localized SIGNED_IN text, and the app's
            // version name.
            val result = authInteractor.signIn(
                SignInRequest(phoneNumber, code),
                getApplication<Application>().getString(R.string.SIGNED_IN),
                appVersion()
            ).onSuccessSuspend {
                analytics.logLogin()
                consumerInteractor.loadProfile()
            }
            // The outcome depends on the sign-in result. Success becomes Signed, which the
            // observer follows by queueing the token refresh and opening MainActivity.
            _uiState.value = when (result) {
                is Result.Failure -> UiState.Failure(result.throwable)
                is Result.Success -> UiState.Success(SignUiState.Signed)
            }
        }
    }

    /** Asks the server to send the code again. */
    fun requestCode() {
        // Reuses the same state as sign-in, so the same loading and error dialogs apply.
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            // A success becomes SmsSent, which the observer shows as a "code sent again" note.
            _uiState.value = when (val result = authInteractor.requestCode(CodeRequest(phoneNumber))) {
                is Result.Failure -> UiState.Failure(result.throwable)
                is Result.Success -> UiState.Success(SignUiState.SmsSent)
            }
        }
    }

    /** A state that led on once is not followed again when the screen comes back. */
    fun consumeState() {
        // Called by the observer after a failure or success. Loading and IDLE are never consumed.
        _uiState.value = UiState.IDLE
    }

    /**
     * versionName may be null, so the result is nullable.
     */
    private fun appVersion(): String? = getApplication<Application>().let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    }

    /**
     * The fragment's injected factory. It is made from the screen's arguments.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SignInFragmentVM>

    companion object {
        /** The error type of a code that is not [digitNumber] digits, as the server names it. */
        const val CODE_INVALID = "CODE_INVALID"
    }
}
