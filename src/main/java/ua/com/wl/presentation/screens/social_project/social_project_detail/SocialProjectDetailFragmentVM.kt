/*
 * Holds one social project for the detail screen. loadProject fetches it through
 * SocialProjectInteractor by charityId and publishes it in project, or publishes the load's
 * throwable in error, and onResume calls loadProject each time the screen resumes. The two state
 * flows are the only state here; the screen reads them and never writes them.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor

/**
 * One social project (the arguments' [KEY_CHARITY_ID]) in full, loaded again each time the screen
 * shows (after a donation it shows the new sum); a failed load keeps its error.
 */
class SocialProjectDetailFragmentVM(
    args: Bundle?,
    application: Application,
    private val authInteractor: AuthInteractor,
    private val socialProjectInteractor: SocialProjectInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Read once from the arguments. A missing bundle or key gives 0, since Bundle.getInt returns 0
     * for an absent key.
     */
    @JvmField
    val charityId: Int = args?.getInt(KEY_CHARITY_ID) ?: 0

    private val _project = MutableStateFlow<SocialProjectResponse?>(null)
    val project: StateFlow<SocialProjectResponse?> = _project

    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error

    /**
     * Each call starts its own coroutine in viewModelScope, which is cancelled when the view model
     * is cleared. If two loads overlap, both publish and the one that finishes later wins. A
     * failure leaves project as it was, so after a success and then a failure the old project
     * stays while error is set.
     */
    fun loadProject() {
        viewModelScope.launch {
            when (val result = socialProjectInteractor.loadSocialProject(charityId)) {
                is Result.Success -> {
                    // Clears the error of an earlier failed load, so the screen stops showing it
                    // once a load succeeds.
                    _error.value = null
                    _project.value = result.value
                }
                is Result.Failure -> _error.value = result.throwable
            }
        }
    }

    override fun onResume() = loadProject()

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SocialProjectDetailFragmentVM>

    companion object {
        /** The project's id in the screen's arguments, as the directions and pushes put it. */
        const val KEY_CHARITY_ID = "charity_id"
    }
}
