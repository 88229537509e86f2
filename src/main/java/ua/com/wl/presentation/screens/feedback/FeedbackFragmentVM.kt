/*
 * Holds the feedback form's three fields and the state of the send call. init fills the name and
 * address fields from the fetched profile. send posts the message through ConsumerInteractor and
 * moves sendState through Loading to Success or Failure. The fragment calls consumeState after
 * showing a result.
 */
package ua.com.wl.presentation.screens.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.Validator

/**
 * The feedback form: the consumer's first name and email address (filled from the stored profile)
 * and the message. The binding enables sending while the address and the name pass [validator]'s
 * rules and the message is not empty; the message goes to the business with the address, the
 * profile's phone and the app's version.
 */
class FeedbackFragmentVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
    @JvmField val validator: Validator,
    private val appBuildConfig: AppBuildConfig,
) : StatelessFragmentViewModel(application) {

    @JvmField
    val name = MutableLiveData<String>()

    /** The email address. */
    @JvmField
    val emailName = MutableLiveData<String>()

    /** The message (the letter's text). */
    @JvmField
    val email = MutableLiveData<String>()

    /**
     * Starts idle; send sets Loading, its coroutine sets the result, and consumeState sets idle
     * again.
     */
    private val _sendState = MutableStateFlow<UiState<Unit>>(UiState.IDLE)

    /** The feedback call: loading, its error, or sent. */
    val sendState: StateFlow<UiState<Unit>> = _sendState

    init {
        viewModelScope.launch {
            // A failed fetch leaves both fields as they are.
            val profile = consumerInteractor.fetchProfile().getOrNull() ?: return@launch
            // Only empty fields are filled, so text typed before the profile arrives is kept.
            if (name.value.isNullOrEmpty()) name.value = profile.firstName
            if (emailName.value.isNullOrEmpty()) emailName.value = profile.email
        }
    }

    fun send() {
        val message = email.value
        // Example: an empty message, or a second tap while the first call is loading, returns
        // without a call.
        if (message.isNullOrEmpty() || _sendState.value == UiState.Loading) return
        _sendState.value = UiState.Loading
        viewModelScope.launch {
            val result = consumerInteractor.leaveFeedback(
                email = emailName.value,
                phone = null,
                message = message,
                appVersion = appBuildConfig.versionName
            )
            // Whatever the result, the state leaves Loading, so the guard above lets a later send
            // through.
            _sendState.value = when (result) {
                is Result.Success -> UiState.Success(Unit)
                is Result.Failure -> UiState.Failure(result.throwable)
            }
        }
    }

    /** A state that was shown once is not shown again when the screen comes back. */
    fun consumeState() {
        _sendState.value = UiState.IDLE
    }
}
