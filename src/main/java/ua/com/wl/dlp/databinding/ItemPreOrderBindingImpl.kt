/*
 * Binds one pre-order to a card that shows the shop image, name and address, the date, the total,
 * the order number, and a status label with its own icon and background color. The public
 * constructor maps the layout's 11 views into slots. The init block then clears their lookup tags
 * and calls invalidateAll, which sets dirty bit 2 and requests a rebind. setVariable stores the
 * item, ORs in bit 1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then writes item-dependent views when bit 1 or 2 is set, and the calendar icon only on bit
 * 2.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.core.extensions.android.getColorDrawable
import ua.com.wl.core.extensions.android.getDrawableById
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum
import ua.com.wl.dlp.data.api.responses.embedded.shop.simple.BaseSimpleShopDto
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.presentation.views.binding.loadImage
import ua.com.wl.presentation.views.binding.setDrawableSized
import ua.com.wl.utils.DateTimeFormatter

/**
 * The parent binding receives the views in slots 0, 3, 2, 10 and 8 of bindings, in that order.
 * Slot 10 is the view whose id is time_receipt, as placed by sViewsWithIds.
 */
class ItemPreOrderBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemPreOrderBinding(component, view, bindings[0] as MaterialCardView, bindings[3] as MaterialTextView, bindings[2] as MaterialTextView, bindings[10] as MaterialTextView, bindings[8] as MaterialTextView) {
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind. The starting value of -1 is
     * replaced by 2 as soon as init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val statusText: MaterialTextView

    @JvmField
    val shopImageView: AppCompatImageView

    @JvmField
    val shopNameText: MaterialTextView

    @JvmField
    val shopAddressText: MaterialTextView

    @JvmField
    val totalText: MaterialTextView

    init {
        // The dotted view has no binding of its own; only its type is checked.
        bindings[9] as AppCompatImageView
        // Clears the tags that mapBindings used to locate these views.
        cardView.setTag(null)
        dateText.setTag(null)
        statusText = bindings[1] as MaterialTextView
        statusText.setTag(null)
        shopImageView = bindings[4] as AppCompatImageView
        shopImageView.setTag(null)
        shopNameText = bindings[5] as MaterialTextView
        shopNameText.setTag(null)
        shopAddressText = bindings[6] as MaterialTextView
        shopAddressText.setTag(null)
        totalText = bindings[7] as MaterialTextView
        totalText.setTag(null)
        numberText.setTag(null)
        calendarText.setTag(null)
        // Registers this binding on the root view so it can be looked up from that view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and reset in one locked step, so a setVariable that runs during
        // binding is not lost. Its bit stays set for the next pass.
        var dirtyFlags = synchronized(this) {
            mDirtyFlags.also {
                mDirtyFlags = 0
            }
        }
        val pre_order = item
        var shopImage: String? = null
        var shopAddress: String? = null
        var shopName: String? = null
        var addressVisibility = View.VISIBLE
        var total: String? = null
        var preOrderDate: String? = null
        var preOrderNumberText: String? = null
        // The mask 3 matches either an item change (1) or a full rebind (2). A null item still
        // goes through this branch, so every field ends up null.
        if (0L != dirtyFlags and 3) {
            val shop: BaseSimpleShopDto? = pre_order?.shop
            val date = pre_order?.date
            val totalNumeric = pre_order?.total
            // A missing order or number is shown as number 0.
            val preOrderNumber = pre_order?.number ?: 0
            shopAddress = shop?.address
            shopImage = shop?.image
            shopName = shop?.name
            preOrderDate = DateTimeFormatter.formatDate(date, false, false)
            total = totalText.resources.getString(R.string.currency_symbols, totalNumeric)
            preOrderNumberText = numberText.resources.getString(R.string.PRE_ORDER_NUMBER, preOrderNumber)
            // A null or empty address hides the address view with GONE, so it takes no space. For
            // example, an address of "" gives showAddress false.
            val showAddress = !shopAddress.isNullOrEmpty()
            // Records in the local flag copy which branch was taken: 8 when the address is shown,
            // 4 when it is hidden.
            if (0L != dirtyFlags and 3) {
                dirtyFlags = if (showAddress) {
                    dirtyFlags or 8
                } else {
                    dirtyFlags or 4
                }
            }
            if (!showAddress) {
                addressVisibility = View.GONE
            }
        }
        if (0L != dirtyFlags and 3) {
            TextViewBindingAdapter.setText(dateText, preOrderDate)
            // A null item or an unlisted status maps to null, which clears the status text.
            val statusStringId = when (pre_order?.status) {
                PreOrderStatusEnum.OPENED -> R.string.OPENED
                PreOrderStatusEnum.REJECTED -> R.string.REJECTED
                PreOrderStatusEnum.CONFIRMED -> R.string.CONFIRMED
                PreOrderStatusEnum.PROCESSED -> R.string.PROCESSED
                PreOrderStatusEnum.IN_DELIVERY -> R.string.IN_DELIVERY
                PreOrderStatusEnum.CLOSED -> R.string.CLOSED
                else -> null
            }
            statusText.setText(statusStringId?.let { statusText.context.getString(it) })
            val drawableId = when (pre_order?.status) {
                PreOrderStatusEnum.OPENED -> R.drawable.ic_status_opened
                PreOrderStatusEnum.REJECTED -> R.drawable.ic_status_rejected
                PreOrderStatusEnum.CONFIRMED -> R.drawable.ic_status_confirmed
                PreOrderStatusEnum.PROCESSED -> R.drawable.ic_status_processed
                PreOrderStatusEnum.IN_DELIVERY -> R.drawable.ic_status_in_delivery
                PreOrderStatusEnum.CLOSED -> R.drawable.ic_status_closed
                else -> null
            }
            // The status icon goes in the start position at its intrinsic size. A null id removes
            // the icon.
            statusText.setCompoundDrawablesWithIntrinsicBounds(drawableId?.let { getDrawableById(statusText.context, it) }, null, null, null)
            val colorId = when (pre_order?.status) {
                PreOrderStatusEnum.OPENED -> R.color.color_pre_order_status_opened
                PreOrderStatusEnum.REJECTED -> R.color.color_pre_order_status_rejected
                PreOrderStatusEnum.CONFIRMED -> R.color.color_pre_order_status_confirmed
                PreOrderStatusEnum.PROCESSED -> R.color.color_pre_order_status_processed
                PreOrderStatusEnum.IN_DELIVERY -> R.color.color_pre_order_status_in_delivery
                PreOrderStatusEnum.CLOSED -> R.color.color_pre_order_status_closed
                else -> null
            }
            // A status with no listed color gets a null background.
            statusText.setBackground(colorId?.let { getColorDrawable(statusText.context, it) })
            loadImage(shopImageView, shopImage)
            TextViewBindingAdapter.setText(shopNameText, shopName)
            TextViewBindingAdapter.setText(shopAddressText, shopAddress)
            shopAddressText.setVisibility(addressVisibility)
            TextViewBindingAdapter.setText(totalText, total)
            TextViewBindingAdapter.setText(numberText, preOrderNumberText)
        }
        // The calendar icon does not depend on the item, so it is set only on a full rebind and
        // not on each setVariable.
        if (0L != dirtyFlags and 2) {
            calendarText.setDrawableSized(AppCompatResources.getDrawable(calendarText.context, R.drawable.ic_calendar_and_time), calendarText.resources.getDimension(R.dimen.unit_dp_16), calendarText.resources.getDimension(R.dimen.unit_dp_16), 1)
        }
    }

    /**
     * mapBindings walks the view tree and fills 11 slots. sViewsWithIds supplies slots for views
     * found by id rather than by binding tag.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))

    /**
     * Stays true from any invalidateAll or setVariable until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        0L != mDirtyFlags
    }

    /**
     * Overwrites the pending bits with 2. Because the mask 3 includes bit 2, the next pass still
     * rebinds the item fields.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * The layout observes no fields, so no change is ever reported.
     */
    override fun onFieldChange(fieldId: Int, sender: Any?, propertyId: Int): Boolean = false

    /**
     * Only BR.item is accepted and any other id returns false. A value of the wrong type throws on
     * the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        BR.item -> {
            item = value as BasePreOrderResponse?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
            true
        }
        else -> false
    }

    companion object {
        /**
         * Gives the dotted view slot 9 and the time_receipt view slot 10.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.dotted, 9)
            put(R.id.time_receipt, 10)
        }
    }
}
