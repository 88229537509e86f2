/*
 * Binds one OrderPromotion to a promotion card. The constructor maps seven views, init marks the
 * binding fully dirty, and setVariable stores a new promotion, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the object lock, then fills the title, date
 * range, percent and type views. It also hands the type-dependent styling to helper functions.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.promotion.OrderPromotion
import ua.com.wl.presentation.views.binding.formatPercent
import ua.com.wl.presentation.views.binding.setOrderPromotionColor
import ua.com.wl.presentation.views.binding.setPromotionBackground
import ua.com.wl.presentation.views.binding.setPromotionTypeName

/**
 * The base binding receives slots 0 to 5 of the mapped array, covering every view this class
 * writes to.
 */
open class ItemOrderPromoBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemOrderPromoBinding(
    component, root,
    bindings[0] as MaterialCardView,
    bindings[2] as MaterialTextView,
    bindings[5] as View,
    bindings[1] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[3] as MaterialTextView
) {

    /**
     * mapBindings fills seven slots. viewIdMap adds the percent layout at slot 6 by its resource
     * id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            7,
            null,
            viewIdMap
        )
    )

    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.percent_layout, 6)
        }
    }

    @JvmField
    var dirtyFlags: Long = -1L

    init {
        val percentLayout = bindings[6] as LinearLayoutCompat
        // The tags are cleared once the views are held, and only the root keeps a tag pointing
        // back at this binding.
        promoCard.tag = null
        datesText.tag = null
        typeIndicatorView.tag = null
        titleText.tag = null
        typeText.tag = null
        percentText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            item = value as OrderPromotion?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    final override fun executeBindings() {
        // The flags are read and reset inside one lock, so a concurrent setVariable marks the next
        // pass rather than being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val promotion = item
        var datesVisibility = 0
        var promotionPercent: String? = null
        var promotionTitle: String? = null
        var datesRangeString: String? = null

        if ((dirtyFlags and 3L) != 0L) {
            promotionPercent = promotion?.amount
            promotionTitle = promotion?.title
            val promotionCriteria = promotion?.criteria
            val datesRange = promotionCriteria?.datesRange
            val hasDatesRange = datesRange != null
            // Bit 8 records that a date range exists and bit 4 that it is null; nothing later in
            // this pass reads them.
            dirtyFlags = dirtyFlags or if (hasDatesRange) 8L else 4L
            val dateTo = datesRange?.upper
            val dateFrom = datesRange?.lower
            // INVISIBLE rather than GONE keeps the dates' space in the layout when a promotion has
            // no range.
            datesVisibility = if (hasDatesRange) View.VISIBLE else View.INVISIBLE
            // The range text is formatted even when both bounds are null; it is hidden in that
            // case.
            datesRangeString = datesText.resources.getString(
                R.string.format_string_dates_range,
                dateFrom,
                dateTo
            )
        }

        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(datesText, datesRangeString)
            datesText.visibility = datesVisibility
            setPromotionBackground(typeIndicatorView, promotion)
            TextViewBindingAdapter.setText(titleText, promotionTitle)
            setPromotionTypeName(typeText, promotion)
            // The type text and the percent text both receive the promotion color from the same
            // helper, so they always match.
            setOrderPromotionColor(typeText, promotion)
            // formatPercent receives promotionPercent only when it is present.
            percentText.text = promotionPercent?.let { formatPercent(it) }
            setOrderPromotionColor(percentText, promotion)
        }
    }
}
