/*
 * Plays sound feedback each time a NumberPicker's value changes.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.content.Context
import android.widget.NumberPicker
import ua.com.wl.data.system.SoundHelper

class NumberPickerSoundListener(val context: Context, val kind: Int) :
    NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Every branch makes the same call with the same arguments, so kind does not change what
        // is played.
        when (kind) {
            KIND_PAYMENT_METHOD -> SoundHelper.playFeedback(context, 20, true)
            KIND_DELIVERY_TYPE -> SoundHelper.playFeedback(context, 20, true)
            else -> SoundHelper.playFeedback(context, 20, true)
        }
    }

    companion object {
        const val KIND_PAYMENT_METHOD = 0
        const val KIND_DELIVERY_TYPE = 1
    }
}
