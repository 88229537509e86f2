/*
 * Builds one tab's paging state. The status from the arguments picks which projects the interactor
 * pages, and the flow is cached in viewModelScope. The fragment writes the adapter's load states
 * into pagingUiState, and the layout reads them through pagingStateFlow. Nothing loads here on its
 * own; pages load as the fragment's adapter collects socialProjects.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.presentation.screens.PagingUiState

/**
 * One tab of the social projects: the projects of the status in the arguments ([KEY_STATUS], the
 * active ones without it), a page at a time, and the list's paging state that the fragment reports.
 */
class SocialProjectsListFragmentVM(
    args: Bundle?,
    application: Application,
    interactor: SocialProjectInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * The name must match a SocialProjectStatus constant exactly, or valueOf throws
     * IllegalArgumentException. An absent bundle or key falls back to ACTIVE.
     */
    private val status: SocialProjectStatus =
        args?.getString(KEY_STATUS)?.let { SocialProjectStatus.valueOf(it) } ?: SocialProjectStatus.ACTIVE

    /** True for the active projects' list: the empty stub says there are no active ones. */
    @JvmField
    val emptyStateFlag: Boolean = status == SocialProjectStatus.ACTIVE

    /** Set by the fragment from its adapter's load states. */
    @JvmField
    val pagingUiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /** The paging state that the layout's stubs, progress and list follow. */
    @JvmField
    val pagingStateFlow: Flow<PagingUiState> = pagingUiState

    /**
     * Cached so that a collector that comes again, such as the fragment after its view is
     * recreated, gets the pages already loaded instead of a fresh load. With pageSize 20 and the
     * other PagingConfig values left at their defaults, the first load asks for 60 items (three
     * pages) and each later load for 20.
     */
    val socialProjects: Flow<PagingData<BaseSocialProjectResponse>> = interactor
        .socialProjectsPagingData(status, PagingConfig(pageSize = 20))
        .cachedIn(viewModelScope)

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SocialProjectsListFragmentVM>

    companion object {
        /** The list's SocialProjectStatus name in the fragment's arguments. */
        const val KEY_STATUS = "status"
    }
}
