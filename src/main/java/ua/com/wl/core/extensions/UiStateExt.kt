/*
 * Holds more UiState<Unit> helpers for liveData builders. emitLoading, emitResponse, emitSuccess
 * and emitError always emit their state. emitContent reads latestValue so that content never
 * covers a failure. A typical load emits Loading, then IDLE when the server answers, then Success
 * or Failure. The refresh flag does not change what is emitted, so a reload looks like a first
 * load. The remaining functions forward under other names, and resetEvents clears the UiEvent flow
 * the same way clearEvent does.
 */
package ua.com.wl.core.extensions

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState

/** A load (or, with [refresh], a reload) has started. */
@Suppress("UNUSED_PARAMETER")
suspend fun LiveDataScope<UiState<Unit>>.emitLoading(refresh: Boolean) = emit(UiState.Loading)

/** The server has answered: the load is over. */
suspend fun LiveDataScope<UiState<Unit>>.emitResponse() = emit(UiState.IDLE)

/** The load succeeded. */
suspend fun LiveDataScope<UiState<Unit>>.emitSuccess() = emit(UiState.Success(Unit))

/** The load failed with [error]. */
suspend fun LiveDataScope<UiState<Unit>>.emitError(error: Throwable?) = emit(UiState.Failure(error))

/** The content shows: after a success; a failure stays shown. */
suspend fun LiveDataScope<UiState<Unit>>.emitContent() {
    // Unlike emitSuccess, this checks the last emitted state. For example, Loading, then
    // Failure(e), then emitContent emits nothing. Loading, then IDLE, then emitContent emits
    // Success(Unit).
    if (latestValue !is UiState.Failure) emit(UiState.Success(Unit))
}

/** Forgets the last event, so that the same event set again is seen as new. */
fun MutableStateFlow<UiEvent>.resetEvents() {
    // After NONE, an event equal to the previous one counts as a change, and the StateFlow
    // delivers it.
    value = UiEvent.NONE
}

/** A load (or, with [refresh], a reload) has started (as [emitLoading]). */
suspend fun LiveDataScope<UiState<Unit>>.showLoading(refresh: Boolean) = emitLoading(refresh)

/** The load failed with [error] (as [emitError]). */
suspend fun LiveDataScope<UiState<Unit>>.showError(error: Throwable?) = emitError(error)

/** The content shows, unless a failure does (as [emitContent]). */
suspend fun LiveDataScope<UiState<Unit>>.showContent() = emitContent()

/** Forgets the handled event of [events] (as [resetEvents]). */
fun resetUi(events: MutableStateFlow<UiEvent>?) {
    // A null flow is ignored, so a caller without events can still call this.
    events?.resetEvents()
}

/** A load (or, with [refresh], a reload) has started (as [emitLoading]). */
suspend fun LiveDataScope<UiState<Unit>>.startLoading(refresh: Boolean) = emitLoading(refresh)

/** The server has answered: the progress goes (as [emitResponse]). */
suspend fun LiveDataScope<UiState<Unit>>.hideProgress() = emitResponse()

/** The order loaded (as [emitSuccess]). */
suspend fun LiveDataScope<UiState<Unit>>.showOrder() = emitSuccess()

/** The load is over: the content shows, unless a failure does (as [emitContent]). */
suspend fun LiveDataScope<UiState<Unit>>.showIdle() = emitContent()

/** Forgets the handled event of [events] (as [resetEvents]). */
fun consumeEvent(events: MutableStateFlow<UiEvent>) = events.resetEvents()
