/*
 * Builds and shows a bottom sheet that describes a shop's delivery or takeaway terms: work
 * schedule, delivery prices, minimal order sum and accepted payment methods. isDeliveryType
 * selects the titles and the payment options, and the prices and minimal sum appear only for
 * delivery. Each section is shown when the shop's permissions provide its data and hidden
 * otherwise. Tapping done dismisses the sheet, and any dismissal posts true to onDismissed so the
 * caller can react.
 */
package ua.com.wl.utils

import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.tride.R
import java.util.Locale
import ua.com.wl.core.extensions.toFloatOrZero
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOption
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.getPreOrderDeliveryPrices
import ua.com.wl.dlp.databinding.DeliveryBottomSheetDialogBinding
import ua.com.wl.presentation.screens.shop.ShopPreOrderDeliveryPricesAdapter
import ua.com.wl.presentation.screens.shop.ShopPreOrderWorkScheduleAdapter

fun showOrderTypeDialog(
    activity: FragmentActivity,
    configurator: Configurator,
    shop: Shop,
    isDeliveryType: Boolean,
    onDismissed: MutableLiveData<Any>
) {

    val dialogFragment = BottomSheetDialog(activity)
    val li = LayoutInflater.from(activity)
    val binding: DeliveryBottomSheetDialogBinding = DeliveryBottomSheetDialogBinding.inflate(li)
    val preOrderDeliveryPrices = shop.getPreOrderDeliveryPrices()
    val priceAdapter = ShopPreOrderDeliveryPricesAdapter()
    val scheduleAdapter = ShopPreOrderWorkScheduleAdapter(configurator)

    val sp = shop.permissions
    val preOrderDeliveryMinAmount: String? = sp?.preOrderDeliveryMinimalAmount
    // Payment options depend on whether the order is delivered or taken away
    val paymentOptions: ShopPreOrderPaymentOption? = sp?.preOrderPaymentOptions?.run {
        if (isDeliveryType) delivery else takeaway
    }

    binding.tvDeliveryOrTakeawayDialogTitle.text =
        activity.getString(if (isDeliveryType) R.string.DELIVERY else R.string.TAKEAWAY)
    binding.tvDeliveryOrTakeawayTitle.text =
        activity.getString(
            if (isDeliveryType) R.string.DELIVERY_SCHEDULE_TITLE
            else R.string.TAKEAWAY_SCHEDULE_TITLE
        )

    val workSchedule = sp?.preOrderAvailableWorkSchedule
    // Any non-null schedule shows the section, even one with no entries.
    if (workSchedule != null) {
        binding.clShopWorkSchedule.visibility = View.VISIBLE
        binding.rvShopWorkSchedule.adapter = scheduleAdapter
        scheduleAdapter.addItems(workSchedule, false)
    } else binding.clShopWorkSchedule.visibility = View.GONE

    // Prices show only for delivery, and only when the shop has at least one price entry.
    if (preOrderDeliveryPrices.isNotEmpty() && isDeliveryType) {
        binding.clDeliveryPrices.visibility = View.VISIBLE
        binding.rvDeliveryPrices.adapter = priceAdapter
        priceAdapter.addItems(preOrderDeliveryPrices, false)
    } else binding.clDeliveryPrices.visibility = View.GONE

    if (preOrderDeliveryMinAmount != null && isDeliveryType) {
        binding.tvMinimalOrderValueDescription.visibility = View.VISIBLE
        // The amount is rendered with two decimals and a dot separator regardless of device
        // locale, e.g. "150" becomes "150.00", before formatNumber and the currency string wrap
        // it.
        val format = String.format(
            Locale.US,
            "%.2f",
            preOrderDeliveryMinAmount.toFloatOrZero()
        )

        binding.tvMinimalOrderValue.text =
            activity.getString(
                R.string.MIN_ORDER_SUM_DESCRIPTION,
                activity.getString(R.string.currency, formatNumber(null, format))
            )
    } else binding.tvMinimalOrderValueDescription.visibility = View.GONE

    // The section appears when at least one method is enabled, and each row then follows its own
    // flag.
    if (paymentOptions?.byCash == true || paymentOptions?.byCard == true || paymentOptions?.online == true) {
        binding.clPaymentOptions.visibility = View.VISIBLE
        binding.shopOrderPaymentMethodCash.isVisible = paymentOptions?.byCash == true
        binding.shopOrderPaymentMethodTerminal.isVisible = paymentOptions?.byCard == true
        binding.shopOrderPaymentMethodOnline.isVisible = paymentOptions?.online == true
    } else binding.clPaymentOptions.visibility = View.GONE

    binding.tvDone.setOnClickListener {
        dialogFragment.dismiss()
    }

    dialogFragment.apply {
        // Window features must be requested before content is set, or Android throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        show()
    }

    // Although attached after show, the listener still fires on every later dismissal, including
    // the one from the done button; setting value requires the main thread.
    dialogFragment.setOnDismissListener {
        onDismissed.value = true
    }
}
