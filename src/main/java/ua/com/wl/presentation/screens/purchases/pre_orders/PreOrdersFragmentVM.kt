/*
 * Supplies the pre-orders page: a cached paged stream from OrdersInteractor at 20 per page, the
 * paging UI state written by the fragment, and a login-stub flag. That flag is read from
 * AuthDataStore once, when the view model is built. Unlike the orders stream, no starting page is
 * passed here.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The consumer's pre-orders a page at a time, the list's paging state that the fragment reports,
 * and whether the consumer goes on without an account (the login stub shows instead of the list).
 */
class PreOrdersFragmentVM(
    application: Application,
    interactor: OrdersInteractor,
    authDataStore: AuthDataStore,
) : StatelessFragmentViewModel(application) {

    /** Set by the fragment from its adapter's load states; the layout follows it. */
    @JvmField
    val pagingUiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /** A consumer without an account (no session token) sees the login stub. */
    @JvmField
    val showLoginStub = MutableLiveData(authDataStore.getAccessToken() == null)

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a rebuilt view gets them without
     * reloading; the fragment leaves this stream uncollected while the login stub shows.
     */
    val preOrders: Flow<PagingData<BasePreOrderResponse>> = interactor
        .preOrdersPagingData(PagingConfig(pageSize = 20))
        .cachedIn(viewModelScope)
}
