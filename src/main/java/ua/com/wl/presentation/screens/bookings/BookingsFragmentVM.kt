/*
 * Holds the paged bookings stream, cached in the view model's scope, and the change signal that
 * tells the fragment to refresh. It also holds the paging state that the fragment writes back.
 */
package ua.com.wl.presentation.screens.bookings

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.domain.interactors.BookingInteractor
import ua.com.wl.presentation.screens.PagingUiState

/** The consumer's bookings a page at a time, and the list's paging state that the fragment reports. */
class BookingsFragmentVM(
    application: Application,
    interactor: BookingInteractor,
) : StatelessFragmentViewModel(application) {

    /** Set by the fragment from its adapter's load states; the layout follows it. */
    @JvmField
    val pagingUiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /**
     * cachedIn keeps the loaded pages in the view model's scope. A fragment that collects again
     * therefore resumes the same list instead of starting a new load. Each page holds 20 bookings.
     */
    val bookings: Flow<PagingData<Booking>> = interactor
        .bookingsPagingData(PagingConfig(pageSize = 20))
        .cachedIn(viewModelScope)

    /** A booking made or called off: the list loads again. */
    val bookingsChanges: Flow<Unit> = interactor.bookingsChanges
}
