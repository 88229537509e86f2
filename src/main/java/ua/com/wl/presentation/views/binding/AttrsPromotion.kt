/*
 * Maps a promotion's type to a text colour, a background colour and a label for data binding, and
 * formats a percent string. The binding adapters sort types into discount and cash back either by
 * listing enum constants or by checking whether the constant name ends with CASH_BACK. The Compose
 * function instead asks the response whether it is a discount. A null or unlisted type gets grey
 * text but the discount background.
 */
@file:JvmName("AttrsPromotion")

package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import java.util.Locale
import ua.com.wl.core.extensions.android.getColor
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.promotion.OrderPromotion
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

/**
 * Discount colour only when isDiscount() is true, so a null response or any other type gets the
 * cash back colour, unlike the grey fallback of the binding adapters below.
 */
@Composable
fun getPromotionColor(response: PromotionResponse?) = colorResource(
    if (response?.isDiscount() == true) {
        R.color.color_discount
    } else {
        R.color.color_cash_back
    }
)

// Discount types are shown in the discount color, cash back types in the cash back color
@BindingAdapter("mateText")
fun setPromotionColor(view: MaterialTextView, response: PromotionResponse?) {
    // A null response gives a null type and so reaches the grey branch.
    val color = when (response?.promotionType()) {
        PromotionTypeEnum.OFFER_DISCOUNT,
        PromotionTypeEnum.PRODUCT_DISCOUNT,
        PromotionTypeEnum.RECEIPT_DISCOUNT,
        PromotionTypeEnum.CATEGORY_DISCOUNT,
        PromotionTypeEnum.CATEGORY_TREE_DISCOUNT -> {
            R.color.color_discount
        }

        PromotionTypeEnum.OFFER_CASH_BACK,
        PromotionTypeEnum.PRODUCT_CASH_BACK,
        PromotionTypeEnum.RECEIPT_CASH_BACK,
        PromotionTypeEnum.CATEGORY_CASH_BACK,
        PromotionTypeEnum.CATEGORY_TREE_CASH_BACK -> {
            R.color.color_cash_back
        }

        else -> R.color.color_text_grey
    }
    view.setTextColor(getColor(view.context, color))
}

@BindingAdapter("mateText")
fun setOrderPromotionColor(view: MaterialTextView, promotion: OrderPromotion?) {
    // Mirrors setPromotionColor for the order promotion's own enum, with the same grey fallback
    // for null or unlisted types.
    val color = when (promotion?.promotionType()) {
        PromotionType.OFFER_DISCOUNT,
        PromotionType.PRODUCT_DISCOUNT,
        PromotionType.RECEIPT_DISCOUNT,
        PromotionType.CATEGORY_DISCOUNT,
        PromotionType.CATEGORY_TREE_DISCOUNT -> {
            R.color.color_discount
        }

        PromotionType.OFFER_CASH_BACK,
        PromotionType.PRODUCT_CASH_BACK,
        PromotionType.RECEIPT_CASH_BACK,
        PromotionType.CATEGORY_CASH_BACK,
        PromotionType.CATEGORY_TREE_CASH_BACK -> {
            R.color.color_cash_back
        }

        else -> R.color.color_text_grey
    }
    view.setTextColor(getColor(view.context, color))
}

/** The order's promotion's mark: the cash back colour for a cash back kind, else the discount colour. */
@BindingAdapter("promotionBackground")
fun setPromotionBackground(view: View, promotion: OrderPromotion?) {
    // The safe call chain yields null for a missing promotion, and comparing with true turns that
    // into false, so no promotion gets the discount colour.
    val cashBack = promotion?.promotionType()?.name?.endsWith("CASH_BACK") == true
    view.setBackgroundColor(getColor(view.context, if (cashBack) R.color.color_cash_back else R.color.color_discount))
}

/** The order's promotion's kind in words: discount or cash back, on offers, the receipt or a category. */
@BindingAdapter("promotionTypeName")
fun setPromotionTypeName(view: MaterialTextView, promotion: OrderPromotion?) {
    val name = promotion?.promotionType()?.name
    if (name == null) {
        view.text = null
        return
    }
    val cashBack = name.endsWith("CASH_BACK")
    view.setText(
        when {
            // The prefix decides the subject: CATEGORY_TREE_CASH_BACK starts with CATEGORY and
            // gets the category cash back text, while PRODUCT_DISCOUNT matches neither prefix and
            // gets the offer discount text.
            name.startsWith("RECEIPT") ->
                if (cashBack) R.string.PROMOTIONS_RECEIPT_CASH_BACK else R.string.PROMOTIONS_RECEIPT_DISCOUNT
            name.startsWith("CATEGORY") ->
                if (cashBack) R.string.PROMOTIONS_CATEGORY_CASH_BACK else R.string.PROMOTIONS_CATEGORY_DISCOUNT
            else -> if (cashBack) R.string.PROMOTIONS_OFFER_CASH_BACK else R.string.PROMOTIONS_OFFER_DISCOUNT
        }
    )
}

/**
 * Drops a zero fraction written as .00: "15.00" becomes "15%", while "15.50" and "15" keep their
 * text and only gain the percent sign.
 */
fun formatPercent(percent: String) : String {
    val newPercent: String = if (percent.endsWith(".00")) {
        // Locale.US fixes the number format whatever the device locale is.
        String.format(Locale.US, "%.0f", percent.toFloat())
    } else {
        percent
    }
    return "$newPercent%"
}
