/*
 * Exposes a view model's viewModelScope coroutine context under the several names that callers
 * use. Every name reads the same context, so work or flows started with any of them are cancelled
 * when the view model is cleared. The file also reads a rubric page's paging state and launches
 * emissions into a shared flow.
 */
package ua.com.wl.core.extensions.lifecycle

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext

/** The view model's coroutine context, for flows turned into LiveData that live as long as it. */
fun ViewModel.viewModelContext(): CoroutineContext = viewModelScope.coroutineContext

/** The view model's coroutine context, as the bindings read it. */
val ViewModel.viewModelContext: CoroutineContext
    get() = viewModelScope.coroutineContext

/** The view model's coroutine context under the name the screens use for it. */
val ViewModel.viewModelScope: CoroutineContext
    /**
     * This is named viewModelScope but gives the context, not a scope. emitValue's launch needs a
     * CoroutineScope, which the explicitly imported library viewModelScope supplies in this file.
     */
    @JvmName("viewModelScopeContext") get() = viewModelContext()

/** The view model's coroutine context, as the stateful screens name it. */
val ViewModel.scope: CoroutineContext
    get() = viewModelContext()

/** The view model's coroutine context for its LiveData, as the order screen names it. */
val ViewModel.vmLiveDataContext: CoroutineContext
    get() = viewModelContext()

/** The view model's coroutine context, as the order screen's `liveData` builder takes it. */
val ViewModel.vmScope: CoroutineContext
    get() = viewModelContext()

/** The view model's coroutine context, as the social projects list's binding names it. */
fun ViewModel.coroutineContext(): CoroutineContext = viewModelContext()

/** The view model's coroutine context for the LiveData that a binding makes of its flows. */
fun ViewModel.liveDataContext(): CoroutineContext = viewModelContext()

/** A rubric's paging state, as its page's binding reads it. */
fun ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM.uiStateFlow():
    kotlinx.coroutines.flow.Flow<ua.com.wl.presentation.screens.PagingUiState> = pagingUiState

/** The view model's coroutine context for the LiveData made of its flows. */
fun ViewModel.flowContext(): CoroutineContext = viewModelContext()

/** The view model's coroutine context for its screen's state LiveData. */
fun ViewModel.stateContext(): CoroutineContext = viewModelContext()

/** Emits [value] to [flow] (a screen's one-off states) in the view model's scope. */
fun <T> ViewModel.emitValue(flow: MutableSharedFlow<T>?, value: T) {
    // The emission runs in a new coroutine, so this returns at once and the coroutine is cancelled
    // with the view model. A null flow drops the value. The flow's replay and buffer settings
    // decide whether emit suspends for slow collectors, and whether a value with no subscriber is
    // kept.
    viewModelScope.launch { flow?.emit(value) }
}
