/*
 * Supplies the orders page: a cached paged stream of orders from OrdersInteractor, starting at
 * page 1 with 20 orders per page. It also holds the paging UI state that the fragment writes, and
 * a login-stub flag read from AuthDataStore. All three are set up once, when the view model is
 * constructed.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The consumer's orders a page at a time (kept in the orders table from the first page on), the
 * list's paging state that the fragment reports, and whether the consumer goes on without an
 * account (the login stub shows instead of the list).
 */
class OrdersFragmentVM(
    application: Application,
    interactor: OrdersInteractor,
    authDataStore: AuthDataStore,
) : StatelessFragmentViewModel(application) {

    /** Set by the fragment from its adapter's load states; the layout follows it. */
    @JvmField
    val uiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /** A consumer without an account (no session token) sees the login stub. */
    @JvmField
    val showLoginStub = MutableLiveData(authDataStore.getAccessToken() == null)

    /**
     * Built eagerly, even when the login stub shows, although the fragment then leaves it
     * uncollected. cachedIn keeps the loaded pages in viewModelScope, so a rebuilt view
     * re-collects them without reloading.
     */
    val orders: Flow<PagingData<Order>> = interactor
        .ordersPagingData(FIRST_PAGE, PagingConfig(pageSize = 20))
        .cachedIn(viewModelScope)

    private companion object {
        const val FIRST_PAGE = 1
    }
}
