/*
 * Base view model of the shop's list sheets. A subclass supplies load, the result goes into items
 * and the state into pagingData. It also acts as a data-binding Observable by keeping the
 * bindings' callbacks in a registry.
 */
package ua.com.wl.presentation.screens.shop

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelScope
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.screens.PagingUiState

/**
 * A shop's list on a sheet (rewards, happy hours) of the shop "shop_id": loaded once when the
 * sheet shows, its state in [pagingData] as the sheets' bindings read it, its rows in [items]. The
 * bindings observe it as their view-model variable.
 */
abstract class ShopListSheetVM<T>(application: Application, bundle: Bundle?) :
    StatelessFragmentViewModel(application), Observable {

    private val propertyCallbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
        propertyCallbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
        propertyCallbacks.remove(callback)

    /**
     * A missing bundle or "shop_id" gives 0.
     */
    val shopId: Int = bundle?.getInt("shop_id") ?: 0

    val items = MutableLiveData<List<T>>(emptyList())

    /**
     * The block starts when the LiveData is first observed. The whole list arrives at once, so
     * endOfPagination is always true.
     */
    @JvmField
    val pagingData: LiveData<PagingUiState> = liveData(viewModelScope) {
        emit(PagingUiState.Loading(isRefresh = true))
        when (val result = load()) {
            is Result.Success -> {
                // Rows are set before Loaded is emitted, so they are already there when the state
                // says loaded.
                items.value = result.value
                emit(PagingUiState.Loaded(isEmpty = result.value.isEmpty(), endOfPagination = true))
            }
            is Result.Failure -> emit(PagingUiState.Failure(result.throwable))
        }
    }

    /**
     * A Failure result puts its throwable into the sheet's failure state.
     */
    protected abstract suspend fun load(): Result<List<T>>
}
