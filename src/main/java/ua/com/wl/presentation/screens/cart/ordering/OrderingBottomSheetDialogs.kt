/*
 * Shows a bottom sheet where the user picks a pre-order date from the shop's available dates and a
 * time within that date's allowed window, then reports the server-format date and the formatted
 * time. The date listener and the time listener share local variables for the current selection
 * and the bounds. The date listener rewrites these variables when the day changes, and the time
 * listener checks each pick against them. Nothing is shown when the shop is null.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TimePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.tride.R
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import ua.com.wl.core.extensions.android.parseCalendar
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.getPreOrderDates
import ua.com.wl.dlp.databinding.OrderingDateTimeBottomSheetDialogBinding
import ua.com.wl.utils.formatCalendarDate
import ua.com.wl.utils.formatCalendarTime
import ua.com.wl.utils.parseTimeCalendar

fun showOrderingDateTimeBottomSheetDialog(
    configurator: Configurator,
    context: Context,
    shop: Shop?,
    deliveryTime: Int,
    confirmListener: (date: String, dateTime: String) -> Unit
) {
    if (shop == null) return

    val bottomSheetDialog = BottomSheetDialog(context)

    val bindings = OrderingDateTimeBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
    val timePicker = bindings.timePicker
    val datePicker = bindings.datePicker

    val dates = shop.getPreOrderDates(configurator.getPreOrderConfig())

    val displayedDates = dates.map { it.displayedDate }.toTypedArray()
    val serverFormatDates = dates.map { it.serverFormatDate }.toTypedArray()
    val currentTime = Calendar.getInstance()
    // The initial selection comes from the shop's stored pre-order date and time. Only its hour
    // and minute change later, and the date sent on confirm is read from the date picker.
    val selectedDateTime =
        "${shop.preOrderParams?.date} ${shop.preOrderParams?.time}".parseCalendar("yyyy-MM-dd HH:mm")
    var currentHour = selectedDateTime[HOUR_OF_DAY]
    var currentMinute = selectedDateTime[MINUTE]

    val todayWithDelivery = {
        Calendar.getInstance().apply { add(MINUTE, deliveryTime) }
    }
    // startTime and endTime both come from the entry that matches the stored date, parsed with
    // deliveryTime and with its negation. If no entry matches, both stay null.
    val startTime = dates
        .firstOrNull { it.serverFormatDate == shop.preOrderParams?.date }
        ?.minTime?.let { parseTimeCalendar(deliveryTime, it) }

    val firstDateTime = selectedDateTime.formatCalendarDate()
    val currentDateTime = currentTime.formatCalendarDate()
    // For today the earliest time is "now + delivery time"
    val minTime: Calendar? =
        if (firstDateTime == currentDateTime) todayWithDelivery() else startTime

    val endTime = dates.firstOrNull { it.serverFormatDate == shop.preOrderParams?.date }?.maxTime
        ?.let { parseTimeCalendar(-deliveryTime, it) }


    // Missing bounds fall back to values that never restrict: -1:-1 gives -61 minutes, which is
    // below midnight, and 25:25 gives 1525, which is above 23:59 (1439).
    var minHour = minTime?.get(HOUR_OF_DAY) ?: -1
    var minMinute = minTime?.get(MINUTE) ?: -1
    var maxHour = endTime?.get(HOUR_OF_DAY) ?: 25
    var maxMinute = endTime?.get(MINUTE) ?: 25

    // This value is captured once when the dialog opens and is reused whenever today is picked
    // again.
    val minimumTime = Calendar.getInstance().apply {
        add(MINUTE, deliveryTime)
    }
    datePicker.apply {
        minValue = 0
        maxValue = displayedDates.lastIndex
        displayedValues = displayedDates
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        shop.preOrderParams?.date?.let {
            value = serverFormatDates.indexOf(it)
        }

        // Changing the day recomputes both bounds and, when a start exists, moves the time to that
        // start. The time picker assignments below go through its change listener, which checks
        // them against the new bounds.
        setOnValueChangedListener { _, _, newVal ->
            val date = dates[newVal]

            val dayStart = when (serverFormatDates[newVal]) {
                currentTime.formatCalendarDate() -> minimumTime
                else -> date.minTime?.let { parseTimeCalendar(deliveryTime, it) }
            }
            val dayEnd = date.maxTime?.let { parseTimeCalendar(-deliveryTime, it) }

            minHour = dayStart?.get(HOUR_OF_DAY) ?: -1
            minMinute = dayStart?.get(MINUTE) ?: -1
            maxHour = dayEnd?.get(HOUR_OF_DAY) ?: 25
            maxMinute = dayEnd?.get(MINUTE) ?: 25

            if (dayStart != null) {
                currentHour = minHour
                currentMinute = minMinute
            }

            timePicker.hour = currentHour
            timePicker.minute = currentMinute
        }
    }

    timePicker.setIs24HourView(!configurator.isTwelveHourFormat())

//    set the custom AM and PM part in the time picker
    if (configurator.isTwelveHourFormat()) {
        // This assumes the picker's first child is a group whose second child is the AM/PM
        // NumberPicker. Any other layout makes these casts throw.
        val ampmRoot = timePicker.getChildAt(0) as ViewGroup
        val np = ampmRoot.getChildAt(1) as NumberPicker
        val amPmValues = arrayOf("AM", "PM")
        np.apply {
            displayedValues = amPmValues
            minValue = 0
            maxValue = amPmValues.lastIndex
        }
    }

    timePicker.apply {
        descendantFocusability = TimePicker.FOCUS_BLOCK_DESCENDANTS

        // These values are set before the change listener exists, so the initial time is not
        // checked against the bounds.
        this.minute = currentMinute
        this.hour = currentHour
        // The time of day as a whole is checked against the bounds. An out-of-range pick snaps
        // back to the last accepted time.
        setOnTimeChangedListener { view, hourOfDay, minute ->

            if (hourOfDay * 60 + minute < minHour * 60 + minMinute || hourOfDay * 60 + minute > maxHour * 60 + maxMinute) {
                view.hour = currentHour

                view.minute = currentMinute
            } else {
                // Example: with bounds of 10:30 to 18:00 (630 to 1080 minutes), picking 10:15
                // gives 615 and is undone, while picking 12:00 gives 720 and becomes the new
                // selection.
                currentHour = hourOfDay
                currentMinute = minute
                selectedDateTime.set(HOUR_OF_DAY, hourOfDay)
                selectedDateTime.set(MINUTE, minute)
            }
        }
    }

    // The date comes from the picker's current index, and the time comes from the last accepted
    // selection.
    bindings.confirmButton.setOnClickListener {
        confirmListener.invoke(
            serverFormatDates[datePicker.value],
            selectedDateTime.formatCalendarTime()
        )
        bottomSheetDialog.dismiss()
    }

    bottomSheetDialog.apply {
        setContentView(bindings.root)
        show()
    }
}
