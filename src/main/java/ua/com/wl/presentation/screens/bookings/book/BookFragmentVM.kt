/*
 * Holds the state of booking a table. It follows the consumer's current shop and fetches it again
 * in full on each change. From that shop's reservation schedule and configuration it derives the
 * bookable days and half-hour times, and it keeps the sheet's picks until book sends them. The
 * result goes out either through booked or through message.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.app.Application
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.requests.booking.BookingRequest
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopWorkSchedule
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.BookingInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * Booking a table at the consumer's current shop: the days ahead on which it takes reservations,
 * the times of a day (its reservation hours less the shortest stay), its guest range, and the
 * booking itself; a refusal's text is kept in [message].
 */
class BookFragmentVM(
    application: Application,
    shopsInteractor: ShopsInteractor,
    private val bookingInteractor: BookingInteractor,
) : StatelessFragmentViewModel(application) {

    /** The consumer's current shop in full, or null while there is none. */
    val shop = MutableStateFlow<Shop?>(null)

    /** The picked day ("yyyy-MM-dd"), time ("HH:mm") and number of guests. */
    val date = MutableStateFlow<String?>(null)
    val time = MutableStateFlow<String?>(null)
    val guests = MutableStateFlow<Int?>(null)

    /** What the last attempt to book was refused with. */
    val message = MutableStateFlow<String?>(null)

    /** Emits once the table is booked. */
    val booked = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished fetch when the current shop changes again, so a
            // slow earlier response cannot overwrite a newer shop.
            shopsInteractor.observeCurrentShop().collectLatest { current ->
                if (current == null) {
                    shop.value = null
                } else {
                    // A failed fetch leaves the previous shop in place.
                    shopsInteractor.fetchShop(current.shopId).onSuccess { shop.value = it }
                }
            }
        }
    }

    private fun hours(): List<ShopWorkSchedule> = shop.value?.permissions?.reservationWorkSchedule.orEmpty()

    /** The hours of [day] (Calendar's day of week): the day's own, or those of weekdays or the weekend. */
    private fun hoursOf(day: Int): List<ShopWorkSchedule> {
        // Calendar numbers Sunday 1 to Saturday 7; adding 5 modulo 7 turns Monday (2) into 0 and
        // Sunday (1) into 6.
        val weekDay = (day + 5) % 7 // Monday 0 … Sunday 6
        return hours().filter {
            // Besides exact matches, weekDay 7 entries apply to indices 0 to 4 and weekDay 8
            // entries to 5 and 6; for example, Saturday (5) takes its own entries plus any with 8.
            it.weekDay == weekDay || it.weekDay == 7 && weekDay <= 4 || it.weekDay == 8 && weekDay >= 5
        }
    }

    /** The guests a table takes at the shop, fewest to most. */
    fun guestOptions(): List<Int> {
        val configuration = shop.value?.permissions?.reservationConfiguration ?: return emptyList()
        // A missing minimum counts as 1 and a missing maximum as the minimum. For example, min 2
        // with no max gives [2], and a max below the min gives an empty list.
        val min = configuration.minGuestsCount ?: 1
        val max = configuration.maxGuestsCount ?: min
        return (min..max).toList()
    }

    /** The next [DAYS] days ("yyyy-MM-dd") that have times to book. */
    fun dates(): List<String> {
        val calendar = Calendar.getInstance()
        return (0 until DAYS).mapNotNull {
            // The day is formatted before the calendar moves on, so index 0 is today.
            val day = DAY.format(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            day.takeIf { times(day).isNotEmpty() }
        }
    }

    /** The times ("HH:mm", every half hour) of [day] at which the shortest stay ends within the hours. */
    fun times(day: String): List<String> {
        // A fully reserved shop offers no times, which also leaves dates empty.
        if (shop.value?.permissions?.reservationConfiguration?.fullyReserved == true) return emptyList()
        val start = Calendar.getInstance().apply { time = DAY.parse(day)!! }
        val stay = shop.value?.permissions?.reservationConfiguration?.minReservationTime ?: 0
        // Slots at or before this instant are dropped, so for today only later times remain.
        val now = System.currentTimeMillis()
        return hoursOf(start.get(Calendar.DAY_OF_WEEK)).flatMap { hours ->
            val from = minutes(hours.timeFrom)
            // Example: hours 10:00 to 14:00 with a 60-minute stay give 10:00, 10:30 … 13:00. With
            // no stay the closing time itself is a slot, and a stay longer than the span leaves
            // the range empty.
            val until = minutes(hours.timeUntil) - stay
            (from..until step STEP).map { "%02d:%02d".format(Locale.ROOT, it / 60, it % 60) }
        }.distinct().sorted().filter { slot -> DAY_TIME.parse("$day $slot")!!.time > now }
    }

    /** Keeps what the reservation sheet picked. */
    fun pick(day: String, slot: String, guestsCount: Int) {
        date.value = day
        time.value = slot
        guests.value = guestsCount
        // New picks clear the text of the previous refusal.
        message.value = null
    }

    /** Books the picked table at the shop; a refusal's text goes to [message]. */
    fun book() {
        // All four values must be set; otherwise the call does nothing.
        val shopId = shop.value?.id ?: return
        val day = date.value ?: return
        val slot = time.value ?: return
        val guestsCount = guests.value ?: return
        viewModelScope.launch {
            // The start is sent as the day, then T, the slot and zero seconds, for example the day
            // followed by T10:30:00. The last argument is always null here.
            bookingInteractor.createBooking(BookingRequest(shopId, "${day}T$slot:00", guestsCount, null))
                .onSuccess { booked.tryEmit(Unit) }
                .onFailure { error ->
                    message.value = (error as? ApiException)?.getLocalizedMessage(getApplication())
                        ?: error.localizedMessage
                }
        }
    }

    private companion object {
        const val DAYS = 14
        const val STEP = 30
        /**
         * Locale.ROOT makes parsing and formatting independent of the device language; both
         * formats use the default time zone.
         */
        val DAY = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        val DAY_TIME = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)

        /**
         * Turns "HH:mm" into minutes since midnight; for example, "09:30" gives 570.
         */
        fun minutes(time: String): Int = time.split(":").let { it[0].toInt() * 60 + it[1].toInt() }
    }
}
