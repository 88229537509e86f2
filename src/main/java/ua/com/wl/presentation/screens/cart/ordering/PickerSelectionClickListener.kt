/*
 * Handles the confirm tap on a bottom-sheet selection for persons count, gender or date. It
 * converts the stored value for that kind and passes the result to a callback, then closes the
 * sheet.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum

// value is a NumberPicker for the persons count and gender kinds, a Calendar otherwise
class PickerSelectionClickListener(
    private val value: Any?,
    private val confirmHandler: (Any) -> Unit,
    private val dialog: BottomSheetDialog,
    private val kind: Int,

    ) : View.OnClickListener {

    /**
     * This constructor always sets the kind to persons count.
     */
    constructor(
        confirmHandler: (Any) -> Unit,
        picker: NumberPicker,
        dialog: BottomSheetDialog
    ) : this(picker, confirmHandler, dialog, KIND_PERSONS_COUNT)

    override fun onClick(v: View?) {
        when (kind) {

            // Adds one to the zero-based index, so picker value 0 sends "1".
            KIND_PERSONS_COUNT -> confirmHandler(((value as NumberPicker).value + 1).toString())

            KIND_GENDER_TYPE -> {
                // Index 0 maps to MALE, and any other index maps to FEMALE.
                val gender = if ((value as NumberPicker).value == 0) GenderEnum.MALE else GenderEnum.FEMALE
                confirmHandler(gender)
            }


            else -> (value as Calendar?)?.let {
                // Runs for the date kind and for any unknown kind. A null value skips the
                // callback.
                confirmHandler(
                    it
                )
            }
        }
        // Dismisses for every kind, including when the callback was skipped.
        dialog.dismiss()
    }

    companion object {
        const val KIND_PERSONS_COUNT = 0
        const val KIND_GENDER_TYPE = 1
        /**
         * The when expression has no branch for this value, so the date kind reaches the else
         * branch.
         */
        const val KIND_DATE_TYPE = 2
    }
}
