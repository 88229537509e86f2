/*
 * Backs the profile form with one state flow per field, which ProfileScreen reads and writes
 * directly. init fills them from fetchProfile through fill. save checks the first name and sends a
 * ProfileRequest built from the trimmed fields. On success it refills the form from a fresh fetch
 * before publishing a localized saved message. The call's state goes out through uiStateFlow, and
 * consumeState sets it back to IDLE once the screen has shown it.
 */
package ua.com.wl.presentation.screens.profile

import android.app.Application
import androidx.lifecycle.viewModelScope
import io.uployal.tride.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.Validator

/**
 * The consumer's profile form: names, email, birthday (yyyy-MM-dd, as the API writes it) and gender,
 * filled from the stored profile; saving sends them to the server, which answers the profile that
 * the interactor stores. The first name must pass [validator]'s name rule before any call.
 */
class ProfileFragmentVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
    private val validator: Validator,
) : StatelessFragmentViewModel(application) {

    /**
     * Text fields start empty and are never null; save trims them and sends even blank ones, as
     * empty strings.
     */
    val firstName = MutableStateFlow("")
    val lastName = MutableStateFlow("")
    val patronymic = MutableStateFlow("")
    val email = MutableStateFlow("")
    /**
     * In yyyy-MM-dd, as showBirthdaySheet writes it, and sent untouched; null when not set.
     */
    val birthDate = MutableStateFlow<String?>(null)
    /**
     * A gender constant's name, so save can turn it back with GenderEnum.valueOf, which throws for
     * a name GenderEnum lacks.
     */
    val gender = MutableStateFlow<String?>(null)
    /**
     * Shown only; save never sends the phone.
     */
    val phone = MutableStateFlow<String?>(null)

    /** Whether the first name broke the name rule at the last try to save. */
    val firstNameInvalid = MutableStateFlow(false)

    private val _uiStateFlow = MutableStateFlow<UiState<ProfileUiState>>(UiState.IDLE)

    /** The save call: loading, its error, or the saved message. */
    val uiStateFlow: StateFlow<UiState<ProfileUiState>> = _uiStateFlow

    init {
        viewModelScope.launch {
            consumerInteractor.fetchProfile().getOrNull()?.let(::fill)
        }
    }

    /**
     * Missing strings become empty; a missing birthday, gender or phone stays null.
     */
    private fun fill(profile: Profile) {
        firstName.value = profile.firstName.orEmpty()
        lastName.value = profile.familyName.orEmpty()
        patronymic.value = profile.patronymic.orEmpty()
        email.value = profile.email.orEmpty()
        birthDate.value = profile.birthDate
        gender.value = profile.gender?.name
        phone.value = profile.phone
    }

    fun save() {
        if (_uiStateFlow.value == UiState.Loading) return
        // The trimmed first name is checked, and the result is kept so the field can show its
        // error. A failing name returns before the state turns Loading.
        firstNameInvalid.value = !Validator.isValid(firstName.value.trim(), validator.nameRule)
        if (firstNameInvalid.value) return
        _uiStateFlow.value = UiState.Loading
        viewModelScope.launch {
            val request = ProfileRequest(
                firstName = firstName.value.trim(),
                patronymic = patronymic.value.trim(),
                familyName = lastName.value.trim(),
                email = email.value.trim(),
                cityId = null,
                birthDate = birthDate.value,
                gender = gender.value?.let(GenderEnum::valueOf),
                language = null,
                timezone = null,
                notificationToken = null,
            )
            _uiStateFlow.value = when (val result = consumerInteractor.updateProfile(request)) {
                is Result.Success -> {
                    // Refilled from a fresh fetch so the form shows what was stored; if that fetch
                    // fails, the typed values stay.
                    consumerInteractor.fetchProfile().getOrNull()?.let(::fill)
                    UiState.Success(
                        ProfileUiState.ProfileOperation(
                            getApplication<Application>().getString(R.string.PROFILE_SAVED)
                        )
                    )
                }
                is Result.Failure -> UiState.Failure(result.throwable)
            }
        }
    }

    /** A state that was shown once is not shown again when the screen comes back. */
    fun consumeState() {
        _uiStateFlow.value = UiState.IDLE
    }
}
