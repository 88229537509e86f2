/*
 * Binding adapters and helpers for a shop screen: they show or hide the map row and open
 * turn-by-turn navigation, format distance, percent, cash back and rating text, fill the schedule,
 * services and delivery price lists, and style fonts and the card background. Each list adapter is
 * created anew on every binding and replaces the RecyclerView's previous adapter. Distances are
 * taken in kilometres, since formatDistance switches to metres below 1.
 */
@file:JvmName("AttrsShop")

package ua.com.wl.presentation.views.binding

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import java.util.Locale
import ua.com.wl.core.extensions.android.getColor
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.getPreOrderDeliveryPrices
import ua.com.wl.presentation.screens.shop.ShopPreOrderDeliveryPricesAdapter
import ua.com.wl.presentation.screens.shop.ShopPreOrderWorkScheduleAdapter
import ua.com.wl.presentation.screens.shop.ShopServicesAdapter
import ua.com.wl.utils.formatNumber

@BindingAdapter(value = ["onClickMap"])
fun bindShopLocation(view: LinearLayoutCompat, location: ShopLocation?) {
    // The row is shown when both coordinates are non-null; openNavigation also rejects empty
    // strings, so a shown row with an empty coordinate does nothing on click.
    view.visibility = if (location?.latitude != null && location.longitude != null) {
        View.VISIBLE
    } else {
        View.GONE
    }
    view.setOnClickListener { openNavigation(view.context, location) }
}

// A missing distance is treated as -1 and shows the route label instead
@BindingAdapter(value = ["setDistance"], requireAll = false)
fun setDistance(view: MaterialTextView, distance: Float?) {
    val distanceValue = distance ?: -1f
    view.text = if (distanceValue == -1f) {
        view.context.getString(R.string.ROUTE)
    } else {
        formatDistance(view.context, distanceValue)
    }
}

/**
 * Below 1 the value is shown in metres, truncated: 0.3456 becomes 345. From 1 up it keeps one
 * decimal with a dot, so 2.34 becomes 2.3; both numbers then pass through formatNumber.
 */
fun formatDistance(context: Context, distance: Float): String {
    return if (distance < 1) {
        context.getString(
            R.string.METERS,
            formatNumber(null, (distance * 1000).toInt().toString())
        )
    } else {
        context.getString(R.string.KILOMETERS, formatNumber(null, String.format(Locale.US, "%.1f", distance)))
    }
}

@BindingAdapter("pre_order_schedule", "config")
fun RecyclerView.setPreOrderSchedule(
    pre_order_schedule: List<ShopPreOrderSchedule>?,
    configurator: Configurator
) {
    // A null schedule still replaces the previous adapter, with no items set on the new one.
    val adapter = ShopPreOrderWorkScheduleAdapter(configurator)
    setAdapter(adapter)
    pre_order_schedule?.let { adapter.setItems(it, false) }
}

@BindingAdapter("services")
fun RecyclerView.setServices(services: List<ShopService>?) {
    val adapter = ShopServicesAdapter()
    setAdapter(adapter)
    services?.let { adapter.setItems(it, false) }
}

@BindingAdapter("shop")
fun RecyclerView.setPreOrderDeliveryPrices(shop: Shop?) {
    // Without a shop the method returns before touching visibility or the adapter, so the list
    // keeps its previous state.
    if (shop == null) return
    val deliveryPricesRanges = shop.getPreOrderDeliveryPrices()
    val adapter = ShopPreOrderDeliveryPricesAdapter()
    // The list is hidden when the shop has no delivery price ranges.
    visibility = if (deliveryPricesRanges.isEmpty()) View.GONE else View.VISIBLE
    setAdapter(adapter)
    adapter.setItems(deliveryPricesRanges, false)
}

@BindingAdapter(value = ["percent"])
fun setPercent(view: MaterialTextView, percent: Int) {
    view.text = view.context.getString(R.string.SHOP_PERCENT, percent)
}

@BindingAdapter(value = ["shopText"])
fun setCashBackText(view: MaterialTextView, cashBackPer: Int) {
    // Appends the number and a percent sign after the localised cash back word: 5 gives the word,
    // a space and 5%.
    view.text = "${view.context.getString(R.string.CASH_BACK)} $cashBackPer%"
}

@Suppress("SpellCheckingInspection")
fun openNavigation(context: Context, location: ShopLocation?) {
    val latitude = location?.latitude
    val longitude = location?.longitude
    // Both coordinates must be non-empty; otherwise nothing starts.
    if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
        val uri = Uri.parse("google.navigation:q=$latitude,$longitude")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Binding the intent to the Google Maps package sends the google.navigation URI to
            // that app only.
            setPackage("com.google.android.apps.maps")
        }
        context.startActivity(intent, null)
    }
}

@BindingAdapter("chainFont")
@Suppress("SpellCheckingInspection")
fun setChainFont(view: MaterialTextView, chain: Chain?) {
    // Regular font when a chain is present, medium when chain is null.
    val myFont = if (chain != null) R.font.font_roboto_regular else R.font.font_roboto_medium
    view.typeface = ResourcesCompat.getFont(view.context, myFont)
}

fun LinearLayoutCompat.setCardStyle() {
    val cornerSize = resources.getDimension(R.dimen.corner_size)
    // Only the top two corners are rounded; the bottom corners stay square.
    val shapeAppearanceModel = ShapeAppearanceModel.Builder()
        .setTopLeftCornerSize(cornerSize)
        .setTopRightCornerSize(cornerSize)
        .build()

    // Create the background drawable with a shadow and rounded corner shape
    val background = MaterialShapeDrawable(shapeAppearanceModel).apply {
        setFillColor(
            ColorStateList.valueOf(
                getColor(context, R.color.color_background_card_primary)
            )
        )
        setElevation(5f)
        // Compat mode ALWAYS makes the drawable paint its own shadow, in the given colour, instead
        // of relying only on the platform elevation shadow.
        setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        setShadowColor(getColor(context, R.color.color_illustration_gray))
    }

    // Set the background to the view
    this.background = background
}

/** The shop's name; without a shop the view keeps what it shows. */
fun setShopText(view: android.widget.TextView, shop: Shop?) {
    shop ?: return
    view.text = shop.name
}

/** The shop's rating, one decimal; hidden without one. */
@BindingAdapter("rating")
fun setRating(view: android.widget.TextView, rating: Float?) {
    view.visibility = if (rating == null) View.GONE else View.VISIBLE
    // Locale.US keeps a dot as separator, so 3.46 shows as 3.5; a null rating leaves null text on
    // the hidden view.
    view.text = rating?.let { String.format(Locale.US, "%.1f", it) }
}
