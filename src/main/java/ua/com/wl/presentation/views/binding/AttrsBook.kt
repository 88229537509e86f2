/*
 * Binding helpers for the table-booking screen. One fills a ComposeView from the BookFragmentVM's
 * shop and message flows, showing the reservation hours, the guest range and any refusal message.
 * Another formats a picked day or time into a TextView. The flipper fields are shared mutable
 * state that other bindings read and write, and they live as long as the object does.
 */
package ua.com.wl.presentation.views.binding

import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import java.text.SimpleDateFormat
import java.util.Locale
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopWorkSchedule
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM

/** How the booking of a table shows its shop, hours, guests and picks. */
object AttrsBook {

    /** The flipper's page per shown shop picture list; shared by the book screen's bindings. */
    @JvmField
    val flipperPositions: MutableList<Int> = ArrayList()

    /** Set when a flipper's position was reset, so its adapter is told of the change. */
    @JvmField
    var adapterChanged: Boolean = false

    /**
     * The shop's reservation hours and guest range, and what booking was refused with, under
     * [title] where given.
     */
    @JvmStatic
    fun setComposeContent(view: ComposeView, vm: BookFragmentVM?, title: String?) {
        // Without a view model, the view keeps whatever content it already had.
        vm ?: return
        // Every call replaces the composition. The flows are collected inside it, so later
        // emissions recompose without another binding call.
        view.setContent {
            val shop by vm.shop.collectAsState()
            val message by vm.message.collectAsState()
            MaterialTheme {
                Column(Modifier.padding(16.dp)) {
                    title?.let { Text(it) }
                    // A null shop or null permissions give an empty list, which skips the hours
                    // heading entirely.
                    val hours = shop?.permissions?.reservationWorkSchedule.orEmpty()
                    if (hours.isNotEmpty()) {
                        Text(stringResource(R.string.RESERVATION_HOURS))
                        // take(5) keeps hours and minutes, so "09:30:00" becomes "09:30"; a
                        // shorter time string stays whole.
                        hours.forEach { Text("${dayName(it)} ${it.timeFrom.take(5)}–${it.timeUntil.take(5)}") }
                    }
                    // guestOptions() is read on every recomposition, and its first and last
                    // entries are shown as the two ends of the range, e.g. [1, 2, 3, 4] as 1 and
                    // 4.
                    val guests = vm.guestOptions()
                    if (shop != null && guests.isNotEmpty()) {
                        Text(stringResource(R.string.RESERVATION_GUESTS, guests.first(), guests.last()))
                    }
                    // The refusal message shows in the theme's error colour, and only while it is
                    // non-null.
                    message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
        }
    }

    /**
     * 7 and 8 take the whole-week strings. Other values index DAYS after clamping to 0..6, so 0
     * gives Monday, 9 falls to Sunday and -1 to Monday.
     */
    @androidx.compose.runtime.Composable
    private fun dayName(hours: ShopWorkSchedule): String = when (hours.weekDay) {
        7 -> stringResource(R.string.RESERVATION_WEEKDAYS)
        8 -> stringResource(R.string.RESERVATION_WEEKEND)
        else -> stringResource(DAYS[hours.weekDay.coerceIn(0, 6)])
    }

    /** A picked day ("yyyy-MM-dd") as "dd/MM" where [isDate], else a time as it is. */
    @JvmStatic
    fun setDateTimeText(view: TextView, value: String?, isDate: Boolean) {
        view.text = when {
            value == null -> null
            // Parsing runs inside runCatching, so an unreadable date shows the raw value instead
            // of failing the binding. Locale.ROOT keeps the digits independent of the device
            // language.
            isDate -> runCatching {
                SimpleDateFormat("dd/MM", Locale.ROOT).format(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(value)!!)
            }.getOrDefault(value)
            else -> value
        }
    }

    /**
     * Ordered Monday to Sunday, so a weekDay of 0 to 6 indexes it directly.
     */
    private val DAYS = intArrayOf(R.string.RESERVATION_MONDAY, R.string.RESERVATION_TUESDAY, R.string.RESERVATION_WEDNESDAY,
        R.string.RESERVATION_THURSDAY,
        R.string.RESERVATION_FRIDAY, R.string.RESERVATION_SATURDAY, R.string.RESERVATION_SUNDAY)
}
