/*
 * Binds one Order to the views of an order card. The constructor maps thirteen views, init marks
 * the binding fully dirty, and setVariable stores a new order, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock. It derives
 * texts, span colors and visibilities from the order, then writes them into the views. dirtyFlags,
 * guarded by the object lock, is what tells a pass whether anything must be redone.
 */
package ua.com.wl.dlp.databinding

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import kotlin.Pair
import ua.com.wl.BR
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.toFloatOrZero
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.OrderShop
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.RsOrder
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate.OrderRate
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.presentation.views.binding.AttrsOrder
import ua.com.wl.presentation.views.binding.loadImage
import ua.com.wl.presentation.views.custom.RatingView

/**
 * The private constructor receives the already mapped view array. Slots 0, 1, 2 and 11 go to the
 * base binding, and init casts the remaining slots into the fields below, so each slot must hold
 * the view type its cast expects.
 */
open class ItemOrderBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemOrderBinding(
    component, root,
    bindings[0] as MaterialCardView,
    bindings[11] as MaterialTextView,
    bindings[1] as MaterialTextView,
    bindings[2] as RatingView
) {

    /**
     * mapBindings fills an array of 13 slots from the view tree. viewIdMap places the date text
     * and the table layout by resource id at slots 11 and 12.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            13,
            null,
            viewIdMap
        )
    )

    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.date_text_view, 11)
            put(R.id.table_layout, 12)
        }
    }

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val statusText: MaterialTextView
    @JvmField
    val logoImage: AppCompatImageView
    @JvmField
    val shopNameText: MaterialTextView
    @JvmField
    val addressText: MaterialTextView
    @JvmField
    val amountText: MaterialTextView
    @JvmField
    val bonusText: MaterialTextView
    @JvmField
    val cashBackText: MaterialTextView
    @JvmField
    val tableRow: TableRow

    init {
        statusText = bindings[10] as MaterialTextView
        logoImage = bindings[3] as AppCompatImageView
        shopNameText = bindings[4] as MaterialTextView
        addressText = bindings[5] as MaterialTextView
        amountText = bindings[6] as MaterialTextView
        bonusText = bindings[7] as MaterialTextView
        cashBackText = bindings[8] as MaterialTextView
        tableRow = bindings[9] as TableRow
        val tableLayout = bindings[12] as TableLayout
        // The views are cleared of their tags once they are held in fields. Only the root keeps a
        // tag, which points back at this binding.
        orderCard.tag = null
        statusText.tag = null
        logoImage.tag = null
        shopNameText.tag = null
        addressText.tag = null
        amountText.tag = null
        bonusText.tag = null
        cashBackText.tag = null
        tableRow.tag = null
        orderNumberText.tag = null
        ratingView.tag = null
        root.setTag(R.id.dataBinding, this)
        // Runs last, so the first pass binds every view even before any item is set; with a null
        // item the texts fall back to their null or zero cases.
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so branch bits left from an earlier pass are dropped.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            // The cast fails for a value that is not an Order; any other variable id leaves state
            // untouched and returns false.
            item = value as Order?
            synchronized(this) {
                // Bit 0x1 marks a changed item. Bit 0x2 means rebind everything. The mask 3 used
                // in executeBindings() matches either one.
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable field is registered, so field changes never mark the binding dirty.
     */
    final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    final override fun executeBindings() {
        // Bits above 0x3 only record which branches were taken during this pass.
        var dirtyFlags = synchronized(this) {
            // The flags are read and cleared inside one lock. A setVariable call that races with
            // this pass sets bits that survive into the next pass, not this one.
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val order = item
        var rsOrder: RsOrder? = null
        var orderNumberString: String? = null
        var orderShopLogo: String? = null
        var orderShopAddress: String? = null
        var orderShopName: String? = null
        var rsOrderCount: Int? = null
        var orderRateRating: Int? = null
        var hasCount = false
        var addressVisibility = 0

        // Either bit 0x1 (new item) or 0x2 (rebind all) triggers the full recomputation below;
        // with neither set, the pass writes nothing.
        if ((dirtyFlags and 3L) != 0L) {
            val orderRate: OrderRate? = order?.rate
            val orderShop: OrderShop? = order?.shop
            rsOrder = order?.rsOrder
            orderRateRating = orderRate?.rateValue
            orderShopAddress = orderShop?.shopAddress
            orderShopName = orderShop?.shopName
            orderShopLogo = orderShop?.thumbLogoUrl
            val orderNumber = rsOrder?.number
            rsOrderCount = rsOrder?.count
            val addressEmpty = TextUtils.isEmpty(orderShopAddress)
            // The number is formatted even when the order or its number is null.
            orderNumberString = orderNumberText.resources.getString(R.string.ORDER_NUMBER, orderNumber)
            hasCount = rsOrderCount != null
            // Branch bits record outcomes for the later steps: 0x20 means a count exists and 0x10
            // means it is null; 0x80 and 0x40 do the same for a non-empty or empty address.
            dirtyFlags = dirtyFlags or if (hasCount) 0x20L else 0x10L
            dirtyFlags = dirtyFlags or if (!addressEmpty) 0x80L else 0x40L
            addressVisibility = if (!addressEmpty) View.VISIBLE else View.GONE
        }

        // The count is unboxed only when 0x20 says it exists. Count 3 gives true, while count 0
        // gives false and later hides the table row.
        var countNotZero = (dirtyFlags and 0x20L) != 0L && ViewDataBinding.safeUnbox(rsOrderCount) != 0
        if ((dirtyFlags and 3L) != 0L) {
            if (!hasCount) {
                countNotZero = false
            }
            dirtyFlags = dirtyFlags or if (countNotZero) 0x200L else 0x100L
        } else {
            countNotZero = false
        }

        var totalSum: String? = null
        var hasTotalSum = false
        // The total sum is read only when the count is present and non-zero (bit 0x200).
        if ((dirtyFlags and 0x200L) != 0L) {
            totalSum = rsOrder?.totalSum
            hasTotalSum = totalSum != null
        }
        if ((dirtyFlags and 3L) != 0L) {
            if (!countNotZero) {
                hasTotalSum = false
            }
            dirtyFlags = dirtyFlags or if (hasTotalSum) 0x800L else 0x400L
        } else {
            hasTotalSum = false
        }

        var totalSumNotZero = false
        if ((dirtyFlags and 0x800L) != 0L) {
            if (rsOrder != null) {
                totalSum = rsOrder.totalSum
            }
            // The comparison is textual, so only the exact string 0.00 counts as zero; 0 or 0.0
            // would still count as non-zero and show the row.
            totalSumNotZero = totalSum != "0.00"
        }

        var tableRowVisibility = 0
        if ((dirtyFlags and 3L) != 0L) {
            if (!hasTotalSum) {
                totalSumNotZero = false
            }
            dirtyFlags = dirtyFlags or if (totalSumNotZero) 0x8L else 0x4L
            // Example: count 2 with total 149.90 makes the row VISIBLE; count 0, a null total, or
            // the total 0.00 each make it GONE.
            tableRowVisibility = if (totalSumNotZero) View.VISIBLE else View.GONE
        }

        if ((dirtyFlags and 3L) != 0L) {
            AttrsOrder.setOrderStatus(statusText, order)
            loadImage(logoImage, orderShopLogo)
            TextViewBindingAdapter.setText(shopNameText, orderShopName)
            TextViewBindingAdapter.setText(addressText, orderShopAddress)
            addressText.visibility = addressVisibility

            val amountDiscount = order?.rsOrder?.discount
            // A discount of 12.5 becomes -12.5 in the primary color. Otherwise the discount is
            // shown unchanged in grey, or as 0 when it is null.
            val (amountString, amountColor) = if (amountDiscount.toFloatOrZero() > 0f) {
                Pair(
                    "-$amountDiscount",
                    amountText.context.getColorCompat(R.color.color_text_primary)
                )
            } else {
                Pair(
                    amountDiscount?.toString() ?: "0",
                    amountText.context.getColorCompat(R.color.color_text_grey)
                )
            }
            val amountSpannable = SpannableString(
                amountText.context.getString(R.string.currency_symbols, amountString)
            )
            // The span covers the whole formatted string, so any currency text around the amount
            // takes the same color.
            amountSpannable.setSpan(ForegroundColorSpan(amountColor), 0, amountSpannable.length, 33)
            amountText.text = amountSpannable

            val spentBonuses = order?.rsOrder?.spentBonuses ?: 0L
            // Spent bonuses of 40 show as -40 in the primary color; zero or a missing value shows
            // 0 in grey.
            val (bonusString, bonusColor) = if (spentBonuses > 0L) {
                Pair(
                    "-$spentBonuses",
                    bonusText.context.getColorCompat(R.color.color_text_primary)
                )
            } else {
                Pair(
                    spentBonuses.toString(),
                    bonusText.context.getColorCompat(R.color.color_text_grey)
                )
            }
            val bonusSpannable = SpannableString(
                bonusText.context.getString(R.string.BONUSES, bonusString)
            )
            bonusSpannable.setSpan(ForegroundColorSpan(bonusColor), 0, bonusSpannable.length, 33)
            bonusText.text = bonusSpannable

            val accruedBonuses = order?.bonusesCashBack ?: 0L
            // Accrued cash back carries a plus sign, for example 25 becomes +25, while zero stays
            // grey.
            val (cashBackString, cashBackColor) = if (accruedBonuses > 0L) {
                Pair(
                    "+$accruedBonuses",
                    cashBackText.context.getColorCompat(R.color.color_text_primary)
                )
            } else {
                Pair(
                    accruedBonuses.toString(),
                    cashBackText.context.getColorCompat(R.color.color_text_grey)
                )
            }
            val cashBackSpannable = SpannableString(
                cashBackText.context.getString(R.string.BONUSES, cashBackString)
            )
            cashBackSpannable.setSpan(ForegroundColorSpan(cashBackColor), 0, cashBackSpannable.length, 33)
            cashBackText.text = cashBackSpannable

            tableRow.visibility = tableRowVisibility
            TextViewBindingAdapter.setText(orderNumberText, orderNumberString)
            // A null rating shows no face chosen, as a new row does.
            ratingView.setIntRating(orderRateRating ?: 0)
        }
    }
}
