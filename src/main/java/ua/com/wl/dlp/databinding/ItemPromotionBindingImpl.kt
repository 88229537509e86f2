/*
 * Binds one promotion to a card that shows a title, a type label, a color indicator, a tinted
 * value badge with the percent, and the number of days left. As in the other item bindings,
 * invalidateAll sets dirty bit 2 and setVariable sets bit 1. executeBindings takes and clears the
 * flags under the lock, then rebinds every view when either bit is set. Discount and cash-back
 * types decide the indicator color, the label and the badge tint, while setPromotionColor colors
 * the type and value texts.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.core.extensions.android.getColorDrawable
import ua.com.wl.core.extensions.android.getColorInt
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.presentation.compose.utils.formatDaysCount
import ua.com.wl.presentation.views.binding.formatPercent
import ua.com.wl.presentation.views.binding.setPromotionColor
import ua.com.wl.utils.daysBetween
import ua.com.wl.utils.getTodayIsoDate

/**
 * The parent binding receives slots 0, 2, 6, 1, 5, 3, 4 and 7, in that order. Slot 7 is
 * thumb_image_view.
 */
class ItemPromotionBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemPromotionBinding(component, view, bindings[0] as MaterialCardView, bindings[2] as MaterialTextView, bindings[6] as View, bindings[1] as MaterialTextView, bindings[5] as MaterialTextView, bindings[3] as LinearLayoutCompat, bindings[4] as MaterialTextView, bindings[7] as AppCompatImageView) {
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        cardView.setTag(null)
        daysLeftText.setTag(null)
        typeIndicator.setTag(null)
        titleText.setTag(null)
        typeText.setTag(null)
        valueBackground.setTag(null)
        valueText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            mDirtyFlags.also {
                mDirtyFlags = 0
            }
        }
        val promotion = item
        var rule_percent: String? = null
        var title: String? = null
        var datesVisibility = View.VISIBLE
        // Mask 3 covers both an item change and a full rebind.
        if (0L != dirtyFlags and 3) {
            val rule = promotion?.criteria
            rule_percent = promotion?.percent
            title = promotion?.name
            // A criteria without dates hides the days text with INVISIBLE, which keeps its space
            // in the layout.
            val hasDate = rule?.dates != null
            if (0L != dirtyFlags and 3) {
                dirtyFlags = if (hasDate) {
                    dirtyFlags or 8
                } else {
                    dirtyFlags or 4
                }
            }
            datesVisibility = if (hasDate) View.VISIBLE else View.INVISIBLE
        }
        if (0L != dirtyFlags and 3) {
            daysLeftText.setVisibility(datesVisibility)
            // With a null item the days text keeps whatever it showed before.
            if (promotion != null) {
                val currentDate = getTodayIsoDate()
                val daysUntilEndDate = daysBetween(currentDate, promotion.criteria.dates?.upper)
                // Only a positive count is shown. For example, 3 days left gives the formatted
                // count, while 0 or a past end date gives an empty string.
                val rule_description = if (daysUntilEndDate > 0) {
                    daysLeftText.context.getString(R.string.COUNT_DAYS_OF_PROMOTION, formatDaysCount(daysLeftText.context, daysUntilEndDate))
                } else {
                    ""
                }
                daysLeftText.setText(rule_description)
            }
            // Types outside both groups, or a null item, get no indicator background.
            val color: Int? = when (promotion?.type) {
                PromotionTypeEnum.ONCE_PERCENT_DISCOUNT, PromotionTypeEnum.ONCE_NUMERIC_DISCOUNT, PromotionTypeEnum.DAYS_PERCENT_DISCOUNT, PromotionTypeEnum.DAYS_NUMERIC_DISCOUNT, PromotionTypeEnum.REFERRAL_PERCENT_DISCOUNT -> R.color.color_discount
                PromotionTypeEnum.CASH_BACK, PromotionTypeEnum.ONCE_PERCENT_CASH_BACK, PromotionTypeEnum.DAYS_PERCENT_CASH_BACK, PromotionTypeEnum.ONCE_NUMERIC_CASH_BACK, PromotionTypeEnum.DAYS_NUMERIC_CASH_BACK -> R.color.color_cash_back
                else -> null
            }
            typeIndicator.setBackground(color?.let { getColorDrawable(typeIndicator.context, it) })
            TextViewBindingAdapter.setText(titleText, title)
            val text: String? = when (promotion?.type) {
                PromotionTypeEnum.ONCE_PERCENT_DISCOUNT, PromotionTypeEnum.ONCE_NUMERIC_DISCOUNT, PromotionTypeEnum.DAYS_PERCENT_DISCOUNT, PromotionTypeEnum.DAYS_NUMERIC_DISCOUNT, PromotionTypeEnum.REFERRAL_PERCENT_DISCOUNT -> typeText.context.getString(R.string.DISCOUNT)
                PromotionTypeEnum.CASH_BACK, PromotionTypeEnum.ONCE_PERCENT_CASH_BACK, PromotionTypeEnum.DAYS_PERCENT_CASH_BACK, PromotionTypeEnum.ONCE_NUMERIC_CASH_BACK, PromotionTypeEnum.DAYS_NUMERIC_CASH_BACK -> typeText.context.getString(R.string.CASH_BACK)
                else -> null
            }
            typeText.setText(text)
            setPromotionColor(typeText, promotion)
            // Any type that is not cash back, including null, tints with the discount color.
            val tintColorId = when (promotion?.type) {
                PromotionTypeEnum.CASH_BACK, PromotionTypeEnum.ONCE_PERCENT_CASH_BACK, PromotionTypeEnum.DAYS_PERCENT_CASH_BACK, PromotionTypeEnum.ONCE_NUMERIC_CASH_BACK, PromotionTypeEnum.DAYS_NUMERIC_CASH_BACK -> R.color.color_cash_back
                else -> R.color.color_discount
            }
            // Same color as the promotion type, at 20% alpha.
            val tint = ColorUtils.setAlphaComponent(getColorInt(valueBackground.context, tintColorId), 51)
            // The background drawable is mutated before tinting, so its state is not shared with
            // other cards.
            valueBackground.getBackground().mutate().setTint(tint)
            // A null percent, or a null item, leaves the value text empty.
            valueText.setText(rule_percent?.let { formatPercent(it) })
            // Colors the value text in the same way as the type text.
            setPromotionColor(valueText, promotion)
        }
    }

    /**
     * Eight slots are mapped, and VIEWS_WITHIDS supplies slot 7.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEWS_WITHIDS))

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        0L != mDirtyFlags
    }

    /**
     * Sets the pending flags to 2, forcing a full rebind on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, sender: Any?, propertyId: Int): Boolean = false

    /**
     * Only BR.item is handled. It ORs in bit 1 and requests a rebind.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        BR.item -> {
            item = value as PromotionResponse?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
            true
        }
        else -> false
    }

    /**
     * Places thumb_image_view in slot 7 because it is found by id.
     */
    companion object {
        @JvmField
        val VIEWS_WITHIDS = SparseIntArray().apply {
            put(R.id.thumb_image_view, 7)
        }
    }
}
