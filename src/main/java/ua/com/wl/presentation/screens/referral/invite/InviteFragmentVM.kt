/*
 * Backs the invite screen with data from ConsumerInteractor. The stored profile and business data
 * are observed, the referral list is paged and cached in the view model's scope, and the referral
 * sync starts once as the view model is built. Joining by a friend's code goes through activate.
 * It reports progress in activation and a blank entry in isCodeMissing. That state stays with the
 * view model, so it outlives the screen's views.
 */
package ua.com.wl.presentation.screens.referral.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState

/**
 * The invite screen: the consumer's own referral code (from the stored profile), the business's
 * reward for inviting, joining by a friend's invite code, and the friends who joined by the
 * consumer's code (synced into the friends' story as the screen opens).
 */
class InviteFragmentVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
) : StatelessFragmentViewModel(application) {

    /** The stored profile, as the invite screen and the QR code dialog's binding read it. */
    @JvmField
    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData(viewModelContext())

    /**
     * InviteInfoFragment collects this, with null as the first value.
     */
    val businessInfo = consumerInteractor.observeBusinessData()

    /** The consumers who joined by this consumer's code, page by page. */
    val referrals = consumerInteractor
        .consumerReferralsPagingData(initialHiddenItems = -1, page = 1, config = PagingConfig(pageSize = 20))
        .cachedIn(viewModelScope)

    /**
     * Runs once per view model instance, after the fields declared above it are set.
     */
    init {
        // the friends who joined since become the friends' story on the home tab
        consumerInteractor.loadConsumerReferrals(viewModelScope)
    }

    private val _activation = MutableStateFlow<UiState<Unit>>(UiState.IDLE)

    /** The friend's code activation: loading, its error, or done. */
    val activation: StateFlow<UiState<Unit>> = _activation

    /** An empty code is not sent: the screen asks for one instead. */
    val isCodeMissing = MutableStateFlow(false)

    fun activate(code: String) {
        isCodeMissing.value = code.isBlank()
        // A blank code only raises isCodeMissing. While a request is running, further taps send
        // nothing.
        if (code.isBlank() || _activation.value == UiState.Loading) return
        // Set before the coroutine starts, so a second call made straight away already sees
        // Loading.
        _activation.value = UiState.Loading
        viewModelScope.launch {
            // Surrounding spaces are dropped: "  AB12 " is sent as "AB12".
            _activation.value = when (val result = consumerInteractor.activateInviteCode(code.trim())) {
                is Result.Success -> UiState.Success(Unit)
                is Result.Failure -> UiState.Failure(result.throwable)
            }
        }
    }
}
