/*
 * Builds one rubric's pager and rebuilds it each time fetches changes, reading the cache flag from
 * the saved state at every rebuild. The menu's assisted factory supplies the arguments and the
 * handle. The fragment sets the flag before asking for a fetch.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatefulViewModelFactory
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import ua.com.wl.presentation.screens.PagingUiState

/**
 * One rubric's offers ("rubric_id" in the arguments) in the consumer's city, stored page by page
 * and read back in the server's order. The stored pages are shown first while
 * "is_db_cache_preferred" holds; a refresh clears it and fetches the rubric again.
 */
class RubricOffersFragmentVM @AssistedInject constructor(
    @Assisted args: Bundle?,
    @Assisted val savedStateHandle: SavedStateHandle,
    application: Application,
    private val offersInteractor: OffersInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * A missing bundle or key gives 0.
     */
    val rubricId: Int = args?.getInt(KEY_RUBRIC_ID) ?: 0

    /** Set by the fragment from its adapter's load states. */
    val pagingUiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /**
     * A counter, because a StateFlow emits only a changed value; each increment gives a new one,
     * and the starting 0 builds the first pager.
     */
    private val fetches = MutableStateFlow(0)

    val offers: Flow<PagingData<Offer>> = fetches.flatMapLatest {
        // Absent means true, so stored pages come first until a refresh writes false.
        val useDbCache = savedStateHandle.get<Boolean>(KEY_DB_CACHE_PREFERRED) ?: true
        offersInteractor.offersPagingData(
            OffersSource.ALL, rubricId, null, PAGE_SIZE, 1, CacheConfig(useDbCache = useDbCache),
            PagingConfig(pageSize = PAGE_SIZE)
        )
    }.cachedIn(viewModelScope)

    /** Loads the rubric's offers again from the server. */
    fun fetchCategories() {
        // The pager from before is cancelled as flatMapLatest switches to the new one.
        fetches.value++
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatefulViewModelFactory<RubricOffersFragmentVM>

    companion object {
        const val KEY_RUBRIC_ID = "rubric_id"
        const val KEY_DB_CACHE_PREFERRED = "is_db_cache_preferred"
        /**
         * Used both as the request size and as the pager's page size, so the two stay in step.
         */
        private const val PAGE_SIZE = 10
    }
}
