/*
 * Builds the ordering screen's three bottom sheets: delivery type, payment method and number of
 * persons. Each sheet is a single NumberPicker with a continue button. Each inflates its binding,
 * fills the picker through fill with the rows' labels and the row matching the current choice, and
 * hands the picker and dialog to the continue button's listener. It then shows the binding's root
 * in the dialog. The delivery and payment sheets show nothing for an empty list.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import ua.com.wl.data.extensions.DeliveryTypeWrapper
import ua.com.wl.data.extensions.PaymentMethodWrapper
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.databinding.OrderingDeliveryTypeBottomSheetDialogBinding
import ua.com.wl.dlp.databinding.OrderingPaymentTypeBottomSheetDialogBinding
import ua.com.wl.dlp.databinding.OrderingPersonCountBottomSheetDialogBinding

/** The most persons the persons sheet offers. */
private const val MAX_PERSONS = 20

/** Fills [picker] with [labels], starting at [selected] (the first when none). */
private fun NumberPicker.fill(labels: List<String>, selected: Int) {
    // Labels are cleared before the range changes, so the picker never holds a label array that
    // does not fit the new range.
    displayedValues = null
    minValue = 0
    // Callers never pass an empty list here: the two list sheets return first on empty, and the
    // persons sheet always has MAX_PERSONS labels.
    maxValue = labels.lastIndex
    displayedValues = labels.toTypedArray()
    // An index of -1 (no match) shows the first row, and a too-large one shows the last.
    value = selected.coerceIn(0, labels.lastIndex)
    // Blocking descendant focus keeps the picker's text field from taking focus, so rows can only
    // be scrolled, not typed.
    descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
}

/** The delivery type sheet: the shop's ways to get the order; confirm gives [onType] the type. */
fun showOrderingDeliveryTypeBottomSheetDialog(
    context: Context,
    types: List<DeliveryTypeWrapper>,
    selected: PreOrderDeliveryType?,
    onType: (Any) -> Unit
) {
    if (types.isEmpty()) return
    val dialog = BottomSheetDialog(context)
    val binding = OrderingDeliveryTypeBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
    // indexOfFirst gives -1 when selected is null or not among the types, and fill turns that into
    // the first row.
    binding.picker.fill(types.map { it.label }, types.indexOfFirst { it.deliveryType == selected })
    binding.picker.setOnValueChangedListener(
        NumberPickerSoundListener(context, NumberPickerSoundListener.KIND_DELIVERY_TYPE)
    )
    binding.continueButton.setOnClickListener(PickerConfirmClickListener(types, binding.picker, dialog, onType))
    dialog.setContentView(binding.root)
    dialog.show()
}

/** The payment type sheet: the methods the shop takes for the delivery type; confirm gives [onMethod] the method. */
fun showOrderingPaymentTypeBottomSheetDialog(
    context: Context,
    methods: List<PaymentMethodWrapper>,
    selected: PreOrderPaymentMethod?,
    onMethod: (Any) -> Unit
) {
    if (methods.isEmpty()) return
    val dialog = BottomSheetDialog(context)
    val binding = OrderingPaymentTypeBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
    binding.paymentTypePicker.fill(methods.map { it.label }, methods.indexOfFirst { it.paymentMethod == selected })
    binding.paymentTypePicker.setOnValueChangedListener(
        NumberPickerSoundListener(context, NumberPickerSoundListener.KIND_PAYMENT_METHOD)
    )
    binding.continueButton.setOnClickListener(
        PickerConfirmClickListener(onMethod, methods, binding.paymentTypePicker, dialog)
    )
    dialog.setContentView(binding.root)
    dialog.show()
}

/** The persons sheet: 1 to [MAX_PERSONS]; confirm gives [onCount] the count as text. */
fun showOrderingPersonCountBottomSheetDialog(context: Context, count: String?, onCount: (Any) -> Unit) {
    val dialog = BottomSheetDialog(context)
    val binding = OrderingPersonCountBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
    // The count text becomes an index: "3" gives 2, which shows "3". Null or non-numeric text
    // gives 0, which shows "1". "25" gives 24, which fill shows as "20".
    binding.pickerNumberOfPersons.fill((1..MAX_PERSONS).map { it.toString() }, (count?.toIntOrNull() ?: 1) - 1)
    binding.continueButton.setOnClickListener(PickerSelectionClickListener(onCount, binding.pickerNumberOfPersons, dialog))
    dialog.setContentView(binding.root)
    dialog.show()
}
