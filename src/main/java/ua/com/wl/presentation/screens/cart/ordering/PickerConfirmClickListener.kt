/*
 * Handles the confirm tap on a bottom-sheet option picker. It turns the selected option into a
 * payment method or a delivery type, passes it to a callback and dismisses the sheet. The public
 * constructor that is called fixes the mode, since the two constructors differ only in argument
 * order.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import ua.com.wl.data.extensions.DeliveryTypeWrapper
import ua.com.wl.data.extensions.PaymentMethodWrapper

class PickerConfirmClickListener private constructor(
    private val kind: Int,
    private val options: List<Any>,
    private val picker: NumberPicker,
    private val dialog: BottomSheetDialog,
    private val confirmHandler: (Any) -> Unit,
) : View.OnClickListener {

    /**
     * Passing the handler last selects delivery-type mode.
     */
    constructor(
        options: List<Any>,
        picker: NumberPicker,
        dialog: BottomSheetDialog,
        confirmHandler: (Any) -> Unit
    ) : this(
        KIND_DELIVERY_TYPES,
        options,
        picker,
        dialog,
        confirmHandler
    )

    /**
     * Passing the handler first selects payment-method mode.
     */
    constructor(
        confirmHandler: (Any) -> Unit,
        options: List<Any>,
        picker: NumberPicker,
        dialog: BottomSheetDialog
    ) : this(
        KIND_PAYMENT_METHODS,
        options,
        picker,
        dialog,
        confirmHandler
    )

    override fun onClick(v: View?) {
        when (kind) {
            KIND_PAYMENT_METHODS -> {
                // Each index the picker can reach must hold a PaymentMethodWrapper, because the
                // element is read with a plain index and a non-null cast.
                confirmHandler((options[picker.value] as PaymentMethodWrapper).paymentMethod)
                dialog.dismiss()
            }

            else -> {
                (options.getOrNull(picker.value) as DeliveryTypeWrapper?)
                    ?.deliveryType
                    ?.let { type ->
                        confirmHandler(type)
                    }
                // The sheet is dismissed even when the index was out of range or the type was
                // null, in which case the handler is not called.
                dialog.dismiss()
            }
        }
    }

    companion object {
        const val KIND_PAYMENT_METHODS = 0
        const val KIND_DELIVERY_TYPES = 1
    }
}
