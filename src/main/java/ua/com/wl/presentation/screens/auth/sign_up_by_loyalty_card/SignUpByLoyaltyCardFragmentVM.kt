/*
 * Runs the card step of sign-up with two kinds of state. LiveData picks the panel (uiState) and
 * whether the error panel replaces the view (visibilityState). A StateFlow, signState, carries the
 * sign-up call, which the fragment follows and clears with consumeState. continueWithCard checks
 * the scanned number and calls signUp only for a free card, while createNewCardAndContinue calls
 * it with no card.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.responses.embedded.auth.CardsStatusEnum
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.SignUiState
import ua.com.wl.utils.NetworkStatusTracker

/**
 * Signs a new phone up by loyalty card, with the form that the sign-up screen checked (phone, code,
 * first name, city): the scanned card is checked with the server and, when free, tied to the new
 * account; a card that is unknown or taken shows the refused panel; "create a new card" signs up
 * without one. A check that fails shows the server-error panel, whose action checks again.
 */
class SignUpByLoyaltyCardFragmentVM(
    args: Bundle?,
    application: Application,
    private val configurator: Configurator,
    private val consumerInteractor: ConsumerInteractor,
    private val authInteractor: AuthInteractor,
    private val analytics: Analytics,
    private val appBuildConfig: AppBuildConfig,
    private val networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * Read once from the bundle that the sign-up screen built; the phone and the code become empty
     * strings if they are missing.
     */
    private val phoneNumber: String = args?.getString("phone_number").orEmpty()
    private val code: String = args?.getString("code").orEmpty()
    private val firstName: String? = args?.getString("first_name")
    /**
     * getInt yields 0 for a missing key, and the sign-up screen sends 0 when no city was picked.
     * takeIf turns 0 or less into null, so a bundle with city_id 0 signs up with no city.
     */
    private val cityId: Int? = args?.getInt("city_id")?.takeIf { it > 0 }

    val uiState = MutableLiveData<SignUpByLoyaltyCardUiState>(SignUpByLoyaltyCardUiState.ScanBarcodeLayout)

    val visibilityState = MutableLiveData<SignUpByLoyaltyCardVisibilityUiState>(
        SignUpByLoyaltyCardVisibilityUiState.ShowSignUpByLoyaltyCard
    )

    /** The number that the scanner read from the card's barcode. */
    val barcode = MutableLiveData<String>()

    /** The card number that the card panel shows. */
    val cardNumber: LiveData<String> = barcode

    private val _signState = MutableStateFlow<UiState<SignUiState>>(UiState.IDLE)

    /** The sign-up call: loading, its error, or signed. */
    val signState: StateFlow<UiState<SignUiState>> = _signState

    /** Checks the scanned card: a free one signs up with it. */
    fun continueWithCard() {
        // With nothing scanned yet the call does nothing, not even Loading.
        val number = barcode.value ?: return
        _signState.value = UiState.Loading
        viewModelScope.launch {
            // Only the first card of the answer is looked at. An empty list or a null value counts
            // as not free and shows the refused panel.
            when (val result = authInteractor.cardsStatus(CardsStatusRequest(listOf(number)))) {
                is Result.Failure -> {
                    // A failed check is not treated as a sign-up error: Loading is cleared and the
                    // server-error panel takes over, and its retry checks the same number again.
                    _signState.value = UiState.IDLE
                    visibilityState.value = SignUpByLoyaltyCardVisibilityUiState.ShowSignUpByLoyaltyCardServerError
                }
                is Result.Success ->
                    if (result.value?.cards?.firstOrNull()?.cardsStatus == CardsStatusEnum.FREE) signUp(number)
                    else refuseCard()
            }
        }
    }

    /** Signs up without a card: the server issues a new one. */
    fun createNewCardAndContinue() {
        _signState.value = UiState.Loading
        viewModelScope.launch { signUp(null) }
    }

    /** The server-error panel's action: back to the card, checked again. */
    fun retry() {
        // The view is shown again before the check, so its loading and result appear in place of
        // the error panel. With no scanned number, only the view comes back.
        visibilityState.value = SignUpByLoyaltyCardVisibilityUiState.ShowSignUpByLoyaltyCard
        continueWithCard()
    }

    private suspend fun signUp(cardNumber: String?) {
        val result = authInteractor.signUp(
            SignUpRequest(phoneNumber, code, firstName, cityId, cardNumber),
            getString(R.string.SIGNED_UP),
            appBuildConfig.versionName
        ).onSuccessSuspend {
            analytics.logSignUp()
            consumerInteractor.loadProfile()
        }
        when {
            // Error types in CARD_REFUSED are matched against the throwable's message. A
            // "CARD_NOT_FOUND" failure goes to the refused panel, while any other failure becomes
            // a Failure state.
            result is Result.Success -> _signState.value = UiState.Success(SignUiState.Signed)
            // taken by someone else since it was checked
            result is Result.Failure && result.throwable.message in CARD_REFUSED -> refuseCard()
            result is Result.Failure -> _signState.value = UiState.Failure(result.throwable)
        }
    }

    private fun refuseCard() {
        // Loading is cleared too, so the refused panel is not covered by a busy state.
        _signState.value = UiState.IDLE
        uiState.value = SignUpByLoyaltyCardUiState.BarcodeNotFoundLayout
    }

    /** A state that led on once is not followed again when the screen comes back. */
    fun consumeState() {
        _signState.value = UiState.IDLE
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SignUpByLoyaltyCardFragmentVM>

    companion object {
        /** The sign-up error types of a card that is not free. */
        val CARD_REFUSED = setOf("CARD_REGISTERED", "CARD_NOT_FOUND")
    }
}
