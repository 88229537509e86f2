/*
 * Handles the confirm tap on a bottom-sheet date picker. It passes the server-format date at the
 * picker's index and the formatted time of currentDateTime to a callback, then closes the sheet.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import ua.com.wl.utils.formatTimeCalendar

class DatePickerConfirmClickListener(
    private val confirmHandler: (date: String, time: String) -> Unit,
    private val serverFormatDates: Array<String>,
    private val datePicker: NumberPicker,
    private val currentDateTime: Calendar,
    private val dialog: BottomSheetDialog,

    ) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The picker value is used directly as an index into serverFormatDates, so the picker's
        // range must stay within that array.
        confirmHandler(
            serverFormatDates[datePicker.value],
            formatTimeCalendar(currentDateTime)
        )
        dialog.dismiss()
    }
}
