/*
 * Copies the date picked in a date dialog into the given Calendar and then passes that calendar to
 * the callback; with a null calendar, nothing happens.
 */
package ua.com.wl.utils

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

class CalendarDateSetListener(private val calendar: Calendar?, private val handleDate: (Calendar) -> Unit) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar?.set(Calendar.YEAR, year)
        // The month is passed through as the picker gives it, zero-based, which is what
        // Calendar.MONTH expects.
        calendar?.set(Calendar.MONTH, month)
        calendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar?.let { handleDate(it) }

    }
}
