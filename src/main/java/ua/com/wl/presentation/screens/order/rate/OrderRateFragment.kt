/*
 * Draws the rating sheet from OrderRateFragmentVM's LiveData. uiState and order choose between a
 * spinner, the Rate form and a retry, and rated closes the sheet. Rate reads comment, chooseRating
 * and sendError, and writes the chosen stars and typed comment back. Every action goes through the
 * view model: the send button calls send, which validates and posts, and the retry calls load.
 */
package ua.com.wl.presentation.screens.order.rate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.dialog.ComposeBottomSheetDialogFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.domain.exceptions.localizedMessageOf
import ua.com.wl.presentation.compose.common_view.FailureWithRetry
import ua.com.wl.presentation.compose.custom_view.RatingBar
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity

/**
 * The rating sheet of an order: once its load is over (the stored order where it fails), its
 * number, shop and time, five stars and a comment, and the send button; a rated order shows its
 * stars and comment only. Sent, the sheet closes. No injected
 * fields: the view model comes from the main screen's view-model factory with this sheet's
 * arguments.
 */
@Injectable
class OrderRateFragment : ComposeBottomSheetDialogFragment<OrderRateFragmentVM>() {

    /**
     * One lookup shared by createViewModel and Content; the host must be MainActivity for the
     * factory cast to succeed.
     */
    private val vm by lazy {
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[OrderRateFragmentVM::class.java]
    }

    override fun createViewModel(): OrderRateFragmentVM = vm

    @Composable
    override fun Content() {
        val state by vm.uiState.observeAsState()
        val order by vm.order.observeAsState()
        val rated by vm.rated.observeAsState(false)
        // Keyed on rated, so the effect runs again whenever rated changes and dismisses only once
        // it turns true.
        LaunchedEffect(rated) { if (rated) dismiss() }
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.ORDER_RATE), fontWeight = FontWeight.Bold)
            // the stars show once the load is over, so that a late answer can't undo a rating sent meanwhile
            when {
                state == UiState.Loading -> CircularProgressIndicator()
                order != null -> Rate(order!!)
                // A failed load with no stored order offers a retry that reruns load, which first
                // sets Loading again.
                state is UiState.Failure -> FailureWithRetry((state as UiState.Failure).error) { vm.load() }
                else -> CircularProgressIndicator()
            }
        }
    }

    @Composable
    private fun Rate(order: Order) {
        val comment by vm.comment.observeAsState("")
        val chooseRating by vm.chooseRating.observeAsState(false)
        val sendError by vm.sendError.observeAsState()
        // Same rule as the order screen: only an explicit isEditable of false locks the rating.
        val editable = order.rate?.isEditable != false
        Text(stringResource(R.string.ORDER_NUMBER, order.rsOrder?.number ?: order.id))
        order.shop?.shopName?.let { Text(it) }
        Text(vm.dateOf(order))
        RatingBar(
            Modifier.padding(vertical = 8.dp),
            enabled = editable,
            initRating = order.rate?.rateValue ?: 0,
            updateRatingAction = if (editable) { rating -> vm.rating.value = rating } else null
        )
        if (!editable) {
            Text(stringResource(R.string.ORDER_RATED))
            order.rate?.rateComment?.let { Text(it) }
            // Returning here leaves out the comment field, prompts and send button for a locked
            // order.
            return
        }
        OutlinedTextField(
            value = comment,
            onValueChange = { vm.comment.value = it },
            label = { Text(stringResource(R.string.ORDER_RATE_COMMENT)) },
            modifier = Modifier.fillMaxWidth()
        )
        // Set by send when it was pressed with no stars; it stays until the next press.
        if (chooseRating) Text(stringResource(R.string.ORDER_RATE_CHOOSE))
        sendError?.let { Text(localizedMessageOf(it, requireContext())) }
        Button(onClick = { vm.send() }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(R.string.ORDER_RATE_SEND))
        }
    }
}
