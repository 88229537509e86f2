/*
 * Renders one pre-order with Compose from the view model's uiState and preOrder live data. Content
 * chooses between the failure view, a spinner and the details. PreOrder draws each field that is
 * present, and statusText turns the status into a string resource. Reloads, from the retry button
 * or after payment, go through the view model's uiEvents as REFRESH. The toolbar has a back icon
 * and the current destination's title, and it navigates up.
 */
package ua.com.wl.presentation.screens.pre_order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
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
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.DateTimeFormatter
import ua.com.wl.presentation.compose.common_view.BindingItem
import ua.com.wl.presentation.compose.common_view.FailureWithRetry

/**
 * One pre-order (the arguments' pre_order_id): its number, status, shop, time, the receipt's lines
 * (item_pre_order_receipt rows) and total, and the comment; the failure with a retry. An open
 * pre-order paid online has a pay button: the payment page opens for a result, on which
 * [PreOrderResultCallback] loads the pre-order again. No injected fields: the view model comes from
 * the main screen's view-model factory with this screen's arguments.
 */
@Injectable
class PreOrderFragment : ComposeFragment<PreOrderFragmentVM>(), Toolbared {

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires; the callback is handed this fragment.
     */
    private val payment = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PreOrderResultCallback(this)
    )

    /**
     * Scoped to this fragment; the cast needs MainActivity as the host.
     */
    override fun createViewModel(): PreOrderFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[PreOrderFragmentVM::class.java]

    /** The payment is done: the pre-order is loaded again, with its new status. */
    fun onResultReceived() {
        // Sends the same REFRESH as the retry button; with no view model yet, nothing is sent.
        callbacks?.uiEvents?.value = UiEvent.REFRESH
    }

    @Composable
    override fun Content() {
        // Without a view model nothing is drawn.
        val vm = callbacks ?: return
        val state by vm.uiState.observeAsState()
        val preOrder by vm.preOrder.observeAsState()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            // A failure wins even over a pre-order loaded earlier.
            when {
                state is UiState.Failure ->
                    FailureWithRetry((state as UiState.Failure).error) { vm.uiEvents.value = UiEvent.REFRESH }
                // The spinner shows before the first load and during any refresh, hiding the old
                // details. In the else below, preOrder can't be null; the !! only stands in for a
                // smart cast that a delegated property doesn't get.
                preOrder == null || state == UiState.Loading -> CircularProgressIndicator()
                else -> PreOrder(preOrder!!)
            }
        }
    }

    @Composable
    private fun PreOrder(preOrder: PreOrderResponse) {
        // A missing number shows as 0.
        Text(stringResource(R.string.PRE_ORDER_NUMBER, preOrder.number ?: 0), fontWeight = FontWeight.Bold)
        // No status line when the status is null.
        statusText(preOrder.status)?.let { Text(stringResource(it)) }
        preOrder.shop?.name?.let { Text(it, Modifier.padding(top = 8.dp)) }
        preOrder.shop?.address?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        preOrder.readinessDatetime?.let {
            Text(stringResource(R.string.PRE_ORDER_READINESS_TIME, DateTimeFormatter.formatDate(it, true, false)),
                Modifier.padding(top = 8.dp))
        }
        // One row per receipt line, each drawn from the item_pre_order_receipt layout with the
        // line as its data.
        preOrder.receipt?.forEach {
            BindingItem(R.layout.item_pre_order_receipt, it, Modifier.fillMaxWidth().padding(top = 4.dp))
        }
        // A missing total fills the currency template with an empty string.
        Text(stringResource(R.string.PRE_ORDER_TOTAL, stringResource(R.string.currency_symbols, preOrder.total.orEmpty())),
            fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
        preOrder.comment?.takeIf { it.isNotEmpty() }?.let { Text(it, Modifier.padding(top = 8.dp)) }
        val paymentUrl = preOrder.onlinePayment?.paymentUrl
        // The pay button needs both a payment URL and the OPENED status, so a CONFIRMED pre-order
        // with a URL shows none.
        if (paymentUrl != null && preOrder.status == PreOrderStatusEnum.OPENED) {
            // The URL goes out as an ACTION_VIEW intent through the launcher, so the return lands
            // in the result callback.
            Button(onClick = { payment.launch(Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl))) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.PRE_ORDER_PAY))
            }
        }
    }

    /**
     * This when has no else, so a new PreOrderStatusEnum constant won't compile until it gets a
     * string here.
     */
    private fun statusText(status: PreOrderStatusEnum?): Int? = when (status) {
        PreOrderStatusEnum.OPENED -> R.string.OPENED
        PreOrderStatusEnum.REJECTED -> R.string.REJECTED
        PreOrderStatusEnum.CONFIRMED -> R.string.CONFIRMED
        PreOrderStatusEnum.PROCESSED -> R.string.PROCESSED
        PreOrderStatusEnum.IN_DELIVERY -> R.string.IN_DELIVERY
        PreOrderStatusEnum.CLOSED -> R.string.CLOSED
        null -> null
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        // The title is the current navigation destination's, when there is one.
        title { currentDestinationOf(this@PreOrderFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
