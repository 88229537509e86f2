/*
 * Binds one pre-order receipt line to a row showing the offer name, the line price and the
 * quantity. It uses the same dirty-flag cycle as the other item bindings: init and invalidateAll
 * set bit 2, setVariable sets bit 1, and executeBindings clears the flags under the lock before
 * writing the views. The price is computed from a string price multiplied by the quantity.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import java.util.Locale
import ua.com.wl.BR
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.receipt.PreOrderReceiptDto

/**
 * The parent binding receives slots 2, 3 and 1 of bindings.
 */
class ItemPreOrderReceiptBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemPreOrderReceiptBinding(component, view, bindings[2] as MaterialTextView, bindings[3] as MaterialTextView, bindings[1] as MaterialTextView) {
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as LinearLayoutCompat).setTag(null)
        nameText.setTag(null)
        priceText.setTag(null)
        quantityText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            mDirtyFlags.also {
                mDirtyFlags = 0
            }
        }
        val preOrderReceiptDto = item
        var offerName: String? = null
        // The name stays null, and so clears the text, when there is no item or the item has no
        // offer.
        if (0L != dirtyFlags and 3) {
            val offer = preOrderReceiptDto?.offer
            if (offer != null) {
                offerName = offer.name
            }
        }
        if (0L != dirtyFlags and 3) {
            TextViewBindingAdapter.setText(nameText, offerName)
            if (preOrderReceiptDto != null) {
                // A null price falls back to fallbackPrice. A string that does not parse as a
                // number makes parseFloat throw.
                val price = preOrderReceiptDto.price ?: preOrderReceiptDto.fallbackPrice
                // Example: a price of "12.5" and a quantity of 3 give 37.5, which is formatted as
                // "37.50".
                val priceValue = java.lang.Float.parseFloat(price) * preOrderReceiptDto.quantity
                // Locale.US forces a dot as the decimal separator, whatever the device locale.
                priceText.setText(priceText.context.getString(R.string.currency_symbols, String.format(Locale.US, "%.2f", priceValue)))
            }
            // The quantity is left unbound when the item is null, including the first full rebind
            // if it runs before an item has been set.
            val receipt = preOrderReceiptDto
            if (receipt != null) {
                // Weighed items show the quantity with two decimals.
                val quantityString = if (receipt.weight == null) {
                    quantityText.context.getString(R.string.order_text_item_qty_with_out_decimal, receipt.quantity)
                } else {
                    // For weighed items the resource string itself is the format pattern, applied
                    // with the US locale.
                    String.format(Locale.US, quantityText.context.getString(R.string.order_text_item_qty_for_weight_two_decimals), receipt.quantity)
                }
                quantityText.setText(quantityString)
            }
        }
    }

    /**
     * Four slots are mapped, with no extra id lookups.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        0L != mDirtyFlags
    }

    /**
     * Sets the pending flags to 2 so the next pass rebinds every field.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, sender: Any?, propertyId: Int): Boolean = false

    /**
     * Only BR.item is handled. The value must be a PreOrderReceiptDto or null.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        BR.item -> {
            item = value as PreOrderReceiptDto?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
            true
        }
        else -> false
    }
}
