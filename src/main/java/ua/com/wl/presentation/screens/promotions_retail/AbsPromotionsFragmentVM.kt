/*
 * Gives the promotions lists a common base. The applied filter and the paging state live here as
 * state flows, and each subclass turns filter into its own promotions flow. A new filter reaches
 * the list through applyFilter, which replaces the flow's value.
 */
package ua.com.wl.presentation.screens.promotions_retail

import android.app.Application
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter

/**
 * What the promotions lists share: the filter they apply, their promotions page by page, and the
 * paging state that their layouts' stubs, progress and list follow.
 */
abstract class AbsPromotionsFragmentVM(
    application: Application,
    val promotionsInteractor: PromotionsInteractor,
) : StatelessFragmentViewModel(application) {

    /** Set by the fragment from its adapter's load states. */
    @JvmField
    val pagingUiStateFlow = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /** The filter that the list applies (the filter screen's result). */
    val filter = MutableStateFlow(PromotionsFilter())

    /**
     * Subclasses build it from filter, so each new filter value can start a new paging request.
     */
    abstract val promotions: Flow<PagingData<PromotionResponse>>

    fun applyFilter(filter: PromotionsFilter) {
        // A state flow ignores a value equal to the current one, so applying the same filter again
        // starts no new request.
        this.filter.value = filter
    }
}
