/*
 * Runs the code step of deleting the account. On creation it asks the server to send a code, and
 * it takes the code's digit count from the answer into maxLength when that count is above zero.
 * The screen writes the typed code into password and calls deleteProfile. deleteProfile checks the
 * trimmed code against validator's rule for maxLength, and only then calls the interactor. Every
 * outcome goes into state as Idle, Loading or Failure, and the screen calls consumeState once it
 * has shown one.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.utils.Validator

/**
 * The second step of deleting the account: the server sends the consumer a code, and the account
 * goes with that code. The binding enables confirming once the code has [maxLength] characters
 * (the length that the server gives); a code that is not all digits is refused before any call.
 */
class DeleteAccountSecondStepFragmentVM(
    args: Bundle?,
    application: Application,
    val authInteractor: AuthInteractor,
    @JvmField val validator: Validator,
) : StatelessFragmentViewModel(application) {

    /** The code that the consumer types. */
    @JvmField
    val password = MutableLiveData<String>()

    /**
     * Starts at DEFAULT_CODE_LENGTH. sendCode replaces it only with a positive digit count, so a
     * missing or zero count from the server keeps 4.
     */
    @JvmField
    var maxLength = DEFAULT_CODE_LENGTH

    private val _state = MutableStateFlow<DeleteState>(DeleteState.Idle)

    /** The calls of this step: their errors, and the account deleted. */
    val state: StateFlow<DeleteState> = _state

    /**
     * Sending starts with the view model, so each new instance of this step asks the server for a
     * code; calling sendCode again asks for another.
     */
    init {
        sendCode()
    }

    fun sendCode() {
        viewModelScope.launch {
            // A failure to send is reported through state in the same way as a failed deletion. A
            // success with no identificationWay or digitNumber leaves maxLength as it was.
            when (val result = authInteractor.sendValidationCode()) {
                is Result.Success -> result.value?.identificationWay?.digitNumber
                    ?.takeIf { it > 0 }?.let {
                        maxLength = it
                        // the binding reads the length again with the code
                        password.value = password.value
                    }
                is Result.Failure -> _state.value = DeleteState.Failure(result.throwable)
            }
        }
    }

    fun deleteProfile() {
        val code = password.value?.trim()
        // A second confirm while a deletion is running does nothing, so the interactor gets at
        // most one deletion call at a time.
        if (_state.value == DeleteState.Loading) return
        // A null code, when nothing was typed, goes through the same rule. On refusal the state
        // becomes a Failure whose ApiException carries CODE_INVALID, and the server is not called.
        if (!Validator.isValid(code, validator.codeRule(maxLength))) {
            _state.value = DeleteState.Failure(ApiException(CODE_INVALID))
            return
        }
        // Set before launching, so a tap that arrives before the coroutine runs already sees
        // Loading and stops at the check above.
        _state.value = DeleteState.Loading
        viewModelScope.launch {
            // Either result takes the state out of Loading, so confirming works again after a
            // failure.
            _state.value = when (val result = authInteractor.deleteProfile(code)) {
                // the screen leaves on AuthEvents.ProfileDeleted
                is Result.Success -> DeleteState.Idle
                is Result.Failure -> DeleteState.Failure(result.throwable)
            }
        }
    }

    /** A state that was shown once is not shown again when the screen comes back. */
    fun consumeState() {
        _state.value = DeleteState.Idle
    }

    /**
     * Idle is the start, what follows a successful deletion and what consumeState sets. Loading
     * lasts only while deleteProfile's call runs.
     */
    sealed class DeleteState {
        object Idle : DeleteState()
        object Loading : DeleteState()
        /** [error]'s message is the API's error type where the server gave one. */
        data class Failure(val error: Throwable?) : DeleteState()
    }

    /**
     * The assisted factory type that dependency injection implements for this view model.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<DeleteAccountSecondStepFragmentVM>

    companion object {
        /** The code's length until the server says it. */
        const val DEFAULT_CODE_LENGTH = 4

        /** The error type of a code that is not all digits, as the server names it. */
        const val CODE_INVALID = "CODE_INVALID"
    }
}
