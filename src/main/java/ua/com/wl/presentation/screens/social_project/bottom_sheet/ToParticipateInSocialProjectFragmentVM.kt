/*
 * Holds the donation screen's inputs and outcome. Button taps land in selectedItemId, and a
 * forever observer copies them into amountBonuses, which is also exposed as amount. selectItem
 * sends a donation and reports it through state as Donated or Failure. The fragment shows that
 * outcome and then clears it with consumeState. The observer is removed in onCleared.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor

/**
 * Taking part in a social project (the arguments' charity_id) with bonuses: an amount picked from
 * the buttons ([selectedItemId]) or typed ([amountBonuses]), the last one counts ([amount]); giving
 * it ([selectItem]) refreshes the stored profile, so every balance shown follows.
 */
class ToParticipateInSocialProjectFragmentVM(
    args: Bundle?,
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
    private val socialProjectInteractor: SocialProjectInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * A missing argument, or null args, gives 0.
     */
    private val charityId: Int = args?.getInt("charity_id") ?: 0

    @JvmField
    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData(viewModelContext())

    @JvmField
    val isLoading = MutableLiveData(false)

    @JvmField
    val isAmountError = MutableLiveData(false)

    /** The typed amount, or the picked one once a button is tapped. */
    @JvmField
    val amountBonuses = MutableStateFlow(0L)

    @JvmField
    val amount: Flow<Long> = amountBonuses

    /** The amount of the button tapped last. */
    @JvmField
    val selectedItemId = MutableLiveData(0L)

    /**
     * observeForever delivers the initial 0 at once; it is skipped, so it never overwrites the
     * amount. Tapping a 100 button sets amountBonuses to 100.
     */
    private val onSelected = Observer<Long> { if (it != 0L) amountBonuses.value = it }

    private val _state = MutableStateFlow<DonateState>(DonateState.Idle)
    val state: StateFlow<DonateState> = _state

    init {
        selectedItemId.observeForever(onSelected)
    }

    /** Gives [amount] bonuses to the project; then the profile is loaded again for the balance. */
    fun selectItem(amount: Long) {
        // isLoading is both the busy flag and a guard: a second tap while a donation is in flight
        // is ignored.
        if (isLoading.value == true) return
        isLoading.value = true
        viewModelScope.launch {
            val result = socialProjectInteractor.donate(charityId, amount)
            if (result is Result.Success) {
                // The profile is reloaded before Donated is posted, so observers of profile can
                // show the new balance by the time the sheet opens.
                consumerInteractor.loadProfile()
                _state.value = DonateState.Donated(amount)
            } else if (result is Result.Failure) {
                // isAmountError turns true on any failed donation.
                isAmountError.value = true
                _state.value = DonateState.Failure(result.throwable)
            }
            // This runs for every result, so the screen can donate again afterwards.
            isLoading.value = false
        }
    }

    /** The screen has shown the last donation's outcome. */
    fun consumeState() {
        _state.value = DonateState.Idle
    }

    override fun onCleared() {
        selectedItemId.removeObserver(onSelected)
        super.onCleared()
    }

    /**
     * Idle means there is nothing to show. Donated carries the given amount for the thank-you
     * sheet, and Failure carries the error for the dialog.
     */
    sealed class DonateState {
        object Idle : DonateState()
        data class Donated(val amount: Long) : DonateState()
        data class Failure(val error: Throwable) : DonateState()
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ToParticipateInSocialProjectFragmentVM>
}
