/*
 * Converts the birthday between the API's pattern and the shown one, and builds the two bottom
 * sheets the profile form opens. Each sheet inflates its layout with data binding and sets its
 * picker from the current value. On its continue button it passes the choice to the callback and
 * dismisses itself; closing it any other way calls nothing. Both patterns use Locale.US, so digits
 * and parsing don't follow the device's locale.
 */
package ua.com.wl.presentation.screens.profile

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.tride.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ua.com.wl.dlp.databinding.ProfileDatePickerBottomSheetDialogBinding
import ua.com.wl.dlp.databinding.ProfileGenderTypeBottomSheetDialogBinding
import ua.com.wl.utils.GenderWrapper

/** The birthday as the API writes it. */
private const val SERVER_DATE = "yyyy-MM-dd"

/** The birthday as the profile shows it. */
private const val SHOWN_DATE = "dd.MM.yyyy"

/** [date] (as the API writes it) as the profile shows it; an unreadable one as it is. */
internal fun displayedBirthDate(date: String): String =
    runCatching {
        // parse throws on text not in yyyy-MM-dd, and runCatching then returns the input as it is:
        // 2001-02-03 becomes 03.02.2001, while abc stays abc.
        SimpleDateFormat(SHOWN_DATE, Locale.US).format(SimpleDateFormat(SERVER_DATE, Locale.US).parse(date)!!)
    }.getOrDefault(date)

/**
 * The birthday sheet: the picker starts at [date] (as the API writes it; today when none) and goes
 * no later than today; the button gives [onDate] the picked day as the API writes it.
 */
internal fun showBirthdaySheet(context: Context, date: String?, onDate: (String) -> Unit) {
    val format = SimpleDateFormat(SERVER_DATE, Locale.US)
    val calendar = Calendar.getInstance()
    // An absent or unreadable date leaves the calendar at now, so the picker opens on today.
    date?.let { runCatching { format.parse(it) }.getOrNull() }?.let { calendar.time = it }
    val binding = DataBindingUtil.inflate<ProfileDatePickerBottomSheetDialogBinding>(
        LayoutInflater.from(context), R.layout.profile_date_picker_bottom_sheet_dialog, null, false
    )
    val dialog = BottomSheetDialog(context)
    // No date after this moment can be picked.
    binding.datePicker.maxDate = System.currentTimeMillis()
    // Calendar and DatePicker both count months from 0, so the month passes as it is.
    binding.datePicker.updateDate(
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
    )
    binding.continueButton.setOnClickListener {
        val picker = binding.datePicker
        // Only the date fields change; the time of day never reaches the formatted result.
        calendar.set(picker.year, picker.month, picker.dayOfMonth)
        onDate(format.format(calendar.time))
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}

/** The gender sheet: the picker starts at [gender] (the first when none); the button gives [onGender] the type. */
internal fun showGenderSheet(
    context: Context,
    genders: List<GenderWrapper>,
    gender: String?,
    onGender: (String) -> Unit,
) {
    val binding = DataBindingUtil.inflate<ProfileGenderTypeBottomSheetDialogBinding>(
        LayoutInflater.from(context), R.layout.profile_gender_type_bottom_sheet_dialog, null, false
    )
    val dialog = BottomSheetDialog(context)
    binding.picker.minValue = 0
    binding.picker.maxValue = genders.size - 1
    binding.picker.displayedValues = genders.map { it.label }.toTypedArray()
    // indexOfFirst gives -1 when nothing matches, and coerceAtLeast turns that into 0, the first
    // gender.
    binding.picker.value = genders.indexOfFirst { it.type == gender }.coerceAtLeast(0)
    binding.continueButton.setOnClickListener {
        onGender(genders[binding.picker.value].type)
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}
