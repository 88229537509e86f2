/*
 * Holds the sign-up form's state in flows that outlive a visit to the city selector. Each network
 * step is reported through uiState as Loading, then Failure or Success; the fragment follows it
 * and resets it with consumeState. The phone, the expected code length and the registration way
 * come once from the screen's arguments. signUp checks the name before the code, then either hands
 * a bundle to loyaltyCardArgs or calls the server; requestCode only asks for the code again.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.assisted.AssistedFactory
import io.uployal.tride.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.responses.embedded.auth.RegistrationWayEnum
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.SignUiState
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/**
 * Signs a new phone up with the code that the server sent to it, the consumer's first name and
 * the city picked in the city selector: checks the name and the code's form, signs up (the tokens
 * are stored, the app version is reported), then loads the new profile. Where the business signs
 * new phones up by loyalty card, the checked form goes on to the loyalty-card screen instead.
 */
class SignUpFragmentVM(
    args: Bundle?,
    application: Application,
    private val configurator: Configurator,
    private val consumerInteractor: ConsumerInteractor,
    private val authInteractor: AuthInteractor,
    private val shopsInteractor: ShopsInteractor,
    private val validator: Validator,
    private val analytics: Analytics,
    private val appBuildConfig: AppBuildConfig,
    private val networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * Read once at construction, and a missing phone becomes the empty string. getInt gives 0 for
     * a missing "digit_number", and the Elvis only covers a null bundle, so without the key the
     * code rule is built from 0.
     */
    val phoneNumber: String = args?.getString("phone_number").orEmpty()
    val digitNumber: Int = args?.getInt("digit_number") ?: 0
    /**
     * Compared with RegistrationWayEnum.LOYALTY_CARD.name, so only that exact string turns sign-up
     * into the hand-over to the loyalty-card screen.
     */
    val registrationWay: String? = args?.getString("registration_way")

    /** The loyalty-card screen's arguments once the form is handed over to it, else null. */
    val loyaltyCardArgs = MutableStateFlow<Bundle?>(null)

    /** The id of the city picked in the city selector, if any. */
    val cityId = MutableStateFlow<Int?>(null)

    /** The picked city's name, shown on the city button. */
    val cityName = MutableStateFlow<String?>(null)

    /** The code and first name as typed, kept while the city selector is open. */
    val code = MutableStateFlow("")
    val firstName = MutableStateFlow("")

    private val _uiState = MutableStateFlow<UiState<SignUiState>>(UiState.IDLE)
    val uiState: StateFlow<UiState<SignUiState>> = _uiState

    fun signUp(firstName: String, code: String) {
        // The name is checked first, so a form with both a bad name and a bad code fails with
        // NAME_INVALID only. The code's error type is the one that SignInFragmentVM defines.
        val invalid = when {
            !Validator.isValid(firstName, validator.nameRule) -> NAME_INVALID
            !Validator.isValid(code, validator.codeRule(digitNumber)) -> SignInFragmentVM.CODE_INVALID
            else -> null
        }
        if (invalid != null) {
            // A form that fails a check never reaches the server; the error type travels inside an
            // AuthException that the fragment sees as a Failure state.
            _uiState.value = UiState.Failure(AuthException(invalid, null))
            return
        }
        // Loyalty-card sign-up goes no further here: no Loading state is set and no call is made,
        // and the checked form is handed over as a bundle. A missing city is sent as 0, which the
        // loyalty-card view model turns back into null.
        if (registrationWay == RegistrationWayEnum.LOYALTY_CARD.name) {
            loyaltyCardArgs.value = bundleOf(
                "phone_number" to phoneNumber, "code" to code, "first_name" to firstName,
                "city_id" to (cityId.value ?: 0)
            )
            return
        }
        // Set before launching, so the form shows as busy for the whole call.
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            // The sign-up is logged and the profile loaded only on success. The state below
            // follows the Result that this chain returns.
            val result = authInteractor.signUp(
                SignUpRequest(phoneNumber, code, firstName, cityId.value),
                getApplication<Application>().getString(R.string.SIGNED_UP),
                appBuildConfig.versionName
            ).onSuccessSuspend {
                analytics.logSignUp()
                consumerInteractor.loadProfile()
            }
            _uiState.value = when (result) {
                is Result.Failure -> UiState.Failure(result.throwable)
                is Result.Success -> UiState.Success(SignUiState.Signed)
            }
        }
    }

    /** Asks the server to send the code again. */
    fun requestCode() {
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            _uiState.value = when (val result = authInteractor.requestCode(CodeRequest(phoneNumber))) {
                is Result.Failure -> UiState.Failure(result.throwable)
                is Result.Success -> UiState.Success(SignUiState.SmsSent)
            }
        }
    }

    /** A state that led on once is not followed again when the screen comes back. */
    fun consumeState() {
        _uiState.value = UiState.IDLE
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SignUpFragmentVM>

    companion object {
        /** The error type of a first name that the name rule refuses. */
        const val NAME_INVALID = "NAME_INVALID"
    }
}
