/*
 * Renders one order as a scrolling Compose column fed by two LiveData of OrderFragmentVM. uiState
 * decides whether a failure text replaces everything. order, once non-null, is laid out by Order,
 * which draws each receipt line through ReceiptLine and formats amounts through price. Times use
 * the 24-hour choice read from the activity's MainActivityVM. The rating button leads to the
 * rating sheet through the RateOrder action of OrdersFragmentDirections.
 */
package ua.com.wl.presentation.screens.order

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.promotion.OrderPromotion
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.product.OrderProductItem
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.domain.exceptions.localizedMessageOf
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.common_view.BindingItem
import ua.com.wl.presentation.compose.custom_view.RatingBar
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.MainActivityVM
import ua.com.wl.presentation.screens.orders.OrdersFragmentDirections
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.binding.AttrsOrder
import ua.com.wl.utils.DateTimeFormatter

/**
 * One order (the arguments' rate_id): its number, status, time, shop and staff member, the
 * receipt's lines and totals, the cash back, the comment, the promotions it got (item_order_promo
 * rows) and its rating; an order that may still be rated has a button that opens the rating sheet.
 * The stored order shows at once; the load brings its receipt, or the failure's text. No injected
 * fields: the view model comes from the main screen's view-model factory with this screen's
 * arguments.
 */
@Injectable
class OrderFragment : ComposeFragment<OrderFragmentVM>(), Toolbared {

    /** Times on a 24-hour clock, as the main screen's configurator says. */
    private val use24Hours by lazy {
        // Lazy, so MainActivityVM is looked up only when the first time is formatted, after the
        // fragment is attached to its activity.
        ViewModelProvider(requireActivity())[MainActivityVM::class.java].configurator.use24HoursTimePattern
    }

    /**
     * The host must be MainActivity; its factory builds the view model scoped to this fragment.
     */
    override fun createViewModel(): OrderFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[OrderFragmentVM::class.java]

    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        val state by vm.uiState.observeAsState()
        val order by vm.order.observeAsState()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            // A failure wins over a stored order, and the spinner stays until order holds a value.
            when {
                state is UiState.Failure -> Text(localizedMessageOf((state as UiState.Failure).error, requireContext()))
                order == null -> CircularProgressIndicator()
                else -> Order(order!!)
            }
        }
    }

    @Composable
    private fun Order(order: Order) {
        // Falls back to the order's id when rsOrder or its number is null.
        Text(stringResource(R.string.ORDER_NUMBER, order.rsOrder?.number ?: order.id), fontWeight = FontWeight.Bold)
        Text(stringResource(AttrsOrder.statusOf(order)))
        // Shows the closing time, or the opening time for an order with no closedAt.
        Text(DateTimeFormatter.format(order.closedAt ?: order.openedAt, true, use24Hours))
        order.shop?.shopName?.let { Text(it, Modifier.padding(top = 8.dp)) }
        order.shop?.shopAddress?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        order.staff?.fullName?.let { Text(stringResource(R.string.ORDER_STAFF, it)) }
        order.receipt?.let { receipt ->
            receipt.productItems?.forEach { ReceiptLine(it) }
            receipt.totalPrice?.let { Text(stringResource(R.string.ORDER_TOTAL, price(it)), Modifier.padding(top = 8.dp)) }
            // The discounted total appears only when its text differs from the total. For example,
            // 120.00 against 100.00 shows both lines, while equal texts show the total alone. The
            // comparison is on strings, so 100 and 100.00 count as different.
            receipt.discountTotalPrice?.takeIf { it != receipt.totalPrice }?.let {
                Text(stringResource(R.string.ORDER_DISCOUNT_TOTAL, price(it)), fontWeight = FontWeight.Bold)
            }
            // This line and the cash back below show only when the amount is positive; zero or
            // null leaves the line out.
            receipt.totalPriceInBonuses?.takeIf { it > 0 }?.let {
                Text(stringResource(R.string.ORDER_PAID_WITH_BONUSES, stringResource(R.string.BONUSES, it.toString())))
            }
        }
        order.bonusesCashBack?.takeIf { it > 0 }?.let {
            Text(stringResource(R.string.ORDER_CASH_BACK, stringResource(R.string.BONUSES, it.toString())))
        }
        order.comment?.takeIf { it.isNotEmpty() }?.let { Text(it, Modifier.padding(top = 8.dp)) }
        // Only OrderPromotion entries are kept, so nulls and other types in the list are dropped
        // before the header decides whether to show.
        val promotions = order.promotions.orEmpty().filterIsInstance<OrderPromotion>()
        if (promotions.isNotEmpty()) {
            Text(stringResource(R.string.ORDER_PROMOTIONS), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp))
            promotions.forEach { BindingItem(R.layout.item_order_promo, it, Modifier.fillMaxWidth()) }
        }
        // Read-only stars; an unrated order shows 0.
        RatingBar(Modifier.padding(top = 16.dp), enabled = false, initRating = order.rate?.rateValue ?: 0)
        // Only an explicit isEditable of false hides the button; an order with no rate yet, or a
        // null flag, keeps it.
        if (order.rate?.isEditable != false) {
            Button(onClick = { findNavController().navigate(OrdersFragmentDirections.RateOrder(order.id)) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(stringResource(R.string.ORDER_RATE))
            }
        }
    }

    @Composable
    private fun price(price: String): String = stringResource(R.string.currency_symbols, price)

    /** A receipt line: quantity and product, and what the line cost (after its discount). */
    @Composable
    private fun ReceiptLine(line: OrderProductItem) {
        Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
            // A missing quantity or product name shows as empty text rather than null.
            Text(stringResource(R.string.ORDER_RECEIPT_LINE, line.quantity.orEmpty(), line.orderProduct?.name.orEmpty()),
                Modifier.weight(1f))
            // The line's discounted total is preferred, then its plain total, then an empty
            // string.
            Text(price(line.discountTotalPrice ?: line.totalPrice.orEmpty()))
        }
    }

    /**
     * Shows a back arrow with the current destination's title; the arrow navigates up in this
     * fragment's graph.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@OrderFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
