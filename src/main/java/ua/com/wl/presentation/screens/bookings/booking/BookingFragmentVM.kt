/*
 * Loads one booking, by the id in its arguments, into a UiState flow: once on construction and
 * again on each load call. Cancelling goes through the interactor and is followed by a reload, so
 * the new status shows. The assisted factory lets the arguments bundle reach the constructor
 * alongside the injected dependencies.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus
import ua.com.wl.dlp.domain.interactors.BookingInteractor
import ua.com.wl.presentation.screens.UiState

/**
 * One booking ([KEY_ID] in the arguments), loaded on start and again on demand, and calling it off
 * while it is open or confirmed.
 */
class BookingFragmentVM(
    args: Bundle?,
    application: Application,
    private val interactor: BookingInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Without arguments the id is -1; a bundle that lacks the key gives getInt's default of 0.
     */
    private val bookingId: Int = args?.getInt(KEY_ID) ?: -1

    /** Whether the screen was opened from a push to go back home. */
    val toHome: Boolean = args?.getBoolean(KEY_TO_HOME) ?: false

    val booking = MutableStateFlow<UiState<Booking>>(UiState.Loading)

    init {
        load()
    }

    /** Loads the booking again. */
    fun load() {
        // Loading is set synchronously, before the fetch starts, so collectors see it even when
        // the previous state was already a result.
        booking.value = UiState.Loading
        viewModelScope.launch {
            booking.value = try {
                UiState.Success(interactor.fetchBooking(bookingId))
            } catch (e: Exception) {
                UiState.Failure(e)
            }
        }
    }

    /** Whether the booking may still be called off. */
    fun canCancel(): Boolean = (booking.value as? UiState.Success)?.data?.status in
        listOf(BookingStatus.OPENED.value, BookingStatus.CONFIRMED.value)

    /** Calls the booking off, then shows it again. */
    fun cancel() {
        viewModelScope.launch {
            // The reload starts only after rejectBooking has returned.
            interactor.rejectBooking(bookingId)
            load()
        }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<BookingFragmentVM>

    companion object {
        const val KEY_ID = "table_reservation_id"
        const val KEY_TO_HOME = "to_home"
    }
}
