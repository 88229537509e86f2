/*
 * Decides when the personal-info reminder is due and backs its form. isPersonalInfoWarnDue reads
 * the next due day from warnScheduleStore, and postpone writes a new one there. save also calls
 * postpone after a successful update, so saving and cancelling share one schedule. init fills the
 * live data once from fetchProfile; save reads them back into a ProfileRequest, moving saving from
 * IDLE to Loading and then to Success or Failure.
 */
package ua.com.wl.presentation.screens.personal_info

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.store.proto.WarnSchedulePrefs
import ua.com.wl.dlp.data.store.proto.WarnScheduleSerializer
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState

/** The reminder's schedule: one store per app, as the data store delegate keeps it. */
private val Context.warnScheduleStore: DataStore<WarnSchedulePrefs> by dataStore(
    fileName = "warn_schedule_store.pb",
    serializer = WarnScheduleSerializer
)

/** Days after an answer before the reminder may show again. */
private const val WARN_INTERVAL_DAYS = 7L

/** True when [profile] lacks the last name or the gender and the schedule's day has come. */
suspend fun Context.isPersonalInfoWarnDue(profile: Profile): Boolean =
    (profile.lastName.isNullOrBlank() || profile.gender == null) &&
        LocalDate.now().toEpochDay() >= warnScheduleStore.data.first().nextPersonalInfoWarnDay

/**
 * The personal-info reminder: the first and last name and the gender, filled from the stored
 * profile; saving sends them. Either answer (saved or closed) puts the next reminder off by a week.
 */
class PersonalInfoDialogVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
) : StatelessDialogFragmentViewModel(application) {

    /**
     * First name, filled by init; save sends it trimmed, or null when blank.
     */
    val dataInputOne = MutableLiveData<String>()

    /**
     * Last name, filled from the profile's lastName; save sends it trimmed as familyName, blank
     * included.
     */
    val dataInputTwo = MutableLiveData<String>()

    /**
     * Unset until the profile has a gender or the user picks one; until then save sends no gender.
     */
    val genderLiveData = MutableLiveData<Gender>()

    /** Saving: loading, its error, or done. */
    val saving = MutableLiveData<UiState<Unit>>(UiState.IDLE)

    init {
        // If fetchProfile fails, nothing is set and the form opens empty.
        viewModelScope.launch {
            consumerInteractor.fetchProfile().getOrNull()?.let { profile ->
                dataInputOne.value = profile.firstName.orEmpty()
                dataInputTwo.value = profile.lastName.orEmpty()
                profile.gender?.let { genderLiveData.value = it }
            }
        }
    }

    fun save() {
        // A tap while a save is running is ignored, so one request runs at a time.
        if (saving.value == UiState.Loading) return
        saving.value = UiState.Loading
        viewModelScope.launch {
            // For gender, GenderEnum.valueOf needs Gender and GenderEnum to share constant names
            // and throws for a name GenderEnum lacks.
            val request = ProfileRequest(
                firstName = dataInputOne.value?.trim()?.takeIf { it.isNotEmpty() },
                patronymic = null,
                familyName = dataInputTwo.value?.trim(),
                email = null,
                cityId = null,
                birthDate = null,
                gender = genderLiveData.value?.let { GenderEnum.valueOf(it.name) },
                language = null,
                timezone = null,
                notificationToken = null,
            )
            // Success postpones before it is published, so the schedule is written by the time the
            // dialog sees Success and closes.
            saving.value = when (val result = consumerInteractor.updateProfile(request)) {
                is Result.Success -> UiState.Success(Unit).also { postpone() }
                is Result.Failure -> UiState.Failure(result.throwable)
            }
        }
    }

    /** Puts the next reminder off by [WARN_INTERVAL_DAYS] from today. */
    suspend fun postpone() {
        // Counted in epoch days: answered on day 19000, the reminder is due again from day 19007,
        // the day isPersonalInfoWarnDue compares today against.
        val day = (LocalDate.now().toEpochDay() + WARN_INTERVAL_DAYS).toInt()
        // updateData rewrites the stored schedule as one step; toBuilder keeps its other fields.
        requireApplication.warnScheduleStore.updateData {
            it.toBuilder().setNextPersonalInfoWarnDay(day).build()
        }
    }
}
