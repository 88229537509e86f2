/*
 * Holds helpers that view models' liveData builders call to move a screen's UiState<Unit> between
 * loading, idle, success, failure and screen-specific custom states, plus a reset for the one-off
 * UiEvent flow. Most helpers read latestValue, so each emission depends on the one before:
 * hideLoading turns Loading into IDLE, then emitReady turns that IDLE into Success, and emitIdle
 * leaves a Failure standing. The later functions forward under other names to the first ones.
 */
package ua.com.wl.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState

/** The load is over: a progress still shown goes. */
suspend fun LiveDataScope<UiState<Unit>>.hideLoading() {
    // Only Loading is replaced, and any other state stays, including a Failure. A repeated call
    // therefore emits nothing more.
    if (latestValue == UiState.Loading) emit(UiState.IDLE)
}

/** Ready for the next event: the content shows unless a failure does. */
suspend fun LiveDataScope<UiState<Unit>>.emitReady() {
    // Call this after hideLoading. If a Failure or any other state was emitted, latestValue is not
    // IDLE, and nothing is emitted.
    if (latestValue == UiState.IDLE) emit(UiState.Success(Unit))
}

/** A screen's own [state] (a call in progress or its outcome) shown over [previous]. */
suspend fun LiveDataScope<UiState<Unit>>.emitState(previous: UiState<Unit>, state: Any) =
    emit(UiState.Custom(previous, state))

/** Shows [state] again (after a screen's own state). */
suspend fun LiveDataScope<UiState<Unit>>.restoreState(state: UiState<Unit>) = emit(state)

/** What the screen shows now, or null before its first state. */
fun LiveData<UiState<Unit>>.currentState(): UiState<Unit>? = value

/** Forgets the handled event, so that it is not handled again when collected anew. */
fun MutableStateFlow<UiEvent>.clearEvent() {
    // A StateFlow drops a value equal to its current one. Without this reset, the same event set
    // again would not reach collectors.
    value = UiEvent.NONE
}

/** The load is over (as [hideLoading]). */
suspend fun LiveDataScope<UiState<Unit>>.emitLoadingFinished() = hideLoading()

/** The call is over: the screen rests, unless it shows a failure, which stays. */
suspend fun LiveDataScope<UiState<Unit>>.emitIdle() {
    // Any state other than a Failure is replaced by IDLE, including Success and custom states.
    if (latestValue !is UiState.Failure) emit(UiState.IDLE)
}

/** A screen's own [state] shown over [previous] (as [emitState]). */
suspend fun LiveDataScope<UiState<Unit>>.emitUpdate(previous: UiState<Unit>, state: Any) =
    emitState(previous, state)

/** Shows [state] again after a screen's own state (as [restoreState]). */
suspend fun LiveDataScope<UiState<Unit>>.emitRestored(state: UiState<Unit>) = restoreState(state)

/** Forgets the handled event (as [clearEvent]). */
fun MutableStateFlow<UiEvent>.resetEvent() = clearEvent()
