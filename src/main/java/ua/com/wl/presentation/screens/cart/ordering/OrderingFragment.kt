/*
 * Renders the pre-order form in Compose from the view model's shop, params, offers and loading
 * LiveData. Every typed edit or sheet choice becomes an OrderingUiEvent sent to onEvent, which
 * replaces params and so recomposes the form. One-off outcomes come back through three LiveData:
 * uiState (an alert or the online payment), created and notPaid. Each observer sets its value back
 * to null after handling it, so the same outcome is not shown again. For online payment, the state
 * is stored in paying and the address is opened through an activity-result launcher. On return,
 * the view model checks the order, and that check ends in created or notPaid.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import ua.com.wl.data.extensions.DeliveryTypeWrapper
import ua.com.wl.data.extensions.PaymentMethodWrapper
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.databinding.DialogOrderingCreatedBinding
import ua.com.wl.dlp.databinding.DialogOrderingNotPayBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent

/**
 * Ordering (the cart's order button, every tab's orderingFragment): the pre-order of the cart of
 * the arguments' shop_id. The delivery type, date and time, persons and payment are picked on
 * bottom sheets; the address, table, change and comment are typed. Placing it shows the created
 * dialog, a server's refusal its error type's text; a pre-order paid online opens the server's
 * payment address and, once the consumer is back, shows it made or not paid. It has no injected
 * fields: its view model comes from the main screen's view-model factory with its arguments.
 */
@Injectable
class OrderingFragment : ComposeFragment<OrderingFragmentVM>(), Toolbared {

    /** The pre-order being paid online: its id and payment address. */
    private var paying: OrderingUiState.OnlinePayment? = null

    /** Opens the payment address; whatever way the consumer comes back, the pre-order is checked. */
    private val payment = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs for every result, whatever its code; without a stored payment, nothing is checked.
        paying?.let { callbacks?.checkPayment(it.orderId) }
    }

    /**
     * The factory is taken from MainActivity, so this fragment only works when hosted by that
     * activity.
     */
    override fun createViewModel(): OrderingFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[OrderingFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = callbacks ?: return
        vm.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrderingUiState.Alert -> AlertDialog.Builder(requireContext())
                    .setTitle(state.title)
                    .setMessage(state.message)
                    .setPositiveButton(R.string.ORDERING_OK, null)
                    .show()
                is OrderingUiState.OnlinePayment -> pay(state)
                // Reached again right after the reset below; returning here keeps the reset from
                // repeating.
                null -> return@observe
            }
            // Clears the handled state, so the alert or the payment is not repeated when the view
            // observes again.
            vm.uiState.value = null
        }
        // Each value is cleared before its dialog is shown, so a later observation does not show
        // the dialog a second time.
        vm.created.observe(viewLifecycleOwner) { it?.let { created -> vm.created.value = null; showCreated(created) } }
        vm.notPaid.observe(viewLifecycleOwner) { it?.let { order -> vm.notPaid.value = null; showNotPaid(order) } }
    }

    private fun pay(state: OrderingUiState.OnlinePayment) {
        // Kept so the result callback and the not paid dialog's pay button know which order and
        // address to use.
        paying = state
        // ACTION_VIEW on the parsed payment URL lets the system pick the app that opens it.
        payment.launch(Intent(Intent.ACTION_VIEW, Uri.parse(state.payload.paymentUrl)))
    }

    /** The created dialog; closing it leaves the ordering. */
    private fun showCreated(order: PreOrderResponse) {
        val binding = DialogOrderingCreatedBinding.inflate(LayoutInflater.from(requireContext()))
        // Shows the order's number, or its id when the server gave no number.
        binding.messageText.text = getString(R.string.ORDERING_CREATED_MESSAGE, order.number ?: order.id)
        // Not cancelable, so the only way out is the OK button, which also leaves the screen.
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(false).create()
        binding.okButton.setOnClickListener {
            dialog.dismiss()
            findNavController().navigateUp()
        }
        dialog.show()
    }

    /** The not paid dialog: pay again (the same address) or close it and leave the ordering. */
    private fun showNotPaid(order: PreOrderResponse) {
        val binding = DialogOrderingNotPayBinding.inflate(LayoutInflater.from(requireContext()))
        // Uses the same number-or-id text as the created dialog.
        binding.messageText.text = getString(R.string.ORDERING_NOT_PAID_MESSAGE, order.number ?: order.id)
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(false).create()
        binding.payButton.setOnClickListener {
            dialog.dismiss()
            // Opens the stored payment again, and pay stores the same state in paying once more.
            paying?.let { pay(it) }
        }
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
            findNavController().navigateUp()
        }
        dialog.show()
    }

    /**
     * Recomposes whenever an observed LiveData changes. Nothing is drawn while params is null, but
     * params starts as EMPTY_PARAMS.
     */
    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        val shop by vm.shop.observeAsState()
        val params by vm.params.observeAsState()
        val offers by vm.offers.observeAsState()
        // Starts as false, so the submit button has a defined state before the first value.
        val loading by vm.loading.observeAsState(false)
        val p = params ?: return
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            shop?.let { Text(it.name.orEmpty(), fontWeight = FontWeight.Bold) }
            offers?.let { list ->
                list.forEach { Text("${it.name.orEmpty()} × ${it.quantity}") }
            }
            // The label is null until a type is chosen, which makes Choice show the ask to choose.
            // The sheet gets each type wrapped with its label and returns the choice untyped,
            // hence the cast.
            Choice(stringResource(R.string.ORDERING_DELIVERY_TYPE), p.deliveryType?.let { deliveryLabel(it) }) {
                showOrderingDeliveryTypeBottomSheetDialog(
                    requireContext(),
                    vm.deliveryTypes().map { DeliveryTypeWrapper(it, deliveryLabel(it)) },
                    p.deliveryType
                ) { vm.onEvent(OrderingUiEvent.DeliveryType(it as PreOrderDeliveryType)) }
            }
            // Date and time are shown together, with an empty time if none is set. The sheet
            // starts from the shop with the current params and the readiness minutes of the chosen
            // delivery type.
            Choice(stringResource(R.string.ORDERING_DATE_TIME), p.date?.let { "$it ${p.time.orEmpty()}" }) {
                showOrderingDateTimeBottomSheetDialog(
                    vm.configurator, requireContext(), vm.shopWithParams(), vm.readinessMinutes()
                ) { date, time -> vm.onEvent(OrderingUiEvent.DateTime(date, time)) }
            }
            // Replaces the date and time with the first slot the shop can have the order ready,
            // keeping the other fields.
            TextButton(onClick = { vm.onEvent(OrderingUiEvent.TimeAsSoonAsPossible) }) {
                Text(stringResource(R.string.ORDERING_AS_SOON_AS_POSSIBLE))
            }
            // Delivery adds the address fields, and in place adds the table and persons; takeaway
            // or no type adds neither.
            when (p.deliveryType) {
                PreOrderDeliveryType.DELIVERY -> Address(vm, p)
                PreOrderDeliveryType.IN_PLACE -> {
                    Field(stringResource(R.string.ORDERING_TABLE), p.tableNumber) { vm.onEvent(OrderingUiEvent.NumberTable(it)) }
                    // The persons count is kept as text; submit turns it into a number and sends
                    // null if it does not parse.
                    Choice(stringResource(R.string.ORDERING_PERSONS_COUNT), p.personsCount) {
                        showOrderingPersonCountBottomSheetDialog(requireContext(), p.personsCount) {
                            vm.onEvent(OrderingUiEvent.PersonsCount(it as String))
                        }
                    }
                }
                else -> Unit
            }
            // The methods offered depend on the current delivery type, through paymentMethods.
            Choice(stringResource(R.string.ORDERING_PAYMENT_METHOD), p.paymentMethod?.let { paymentLabel(it) }) {
                showOrderingPaymentTypeBottomSheetDialog(
                    requireContext(),
                    vm.paymentMethods().map { PaymentMethodWrapper(it, paymentLabel(it)) },
                    p.paymentMethod
                ) { vm.onEvent(OrderingUiEvent.PaymentMethod(it as PreOrderPaymentMethod)) }
            }
            // The banknote field is only shown for cash.
            if (p.paymentMethod == PreOrderPaymentMethod.CASH) {
                Field(stringResource(R.string.ORDERING_BANKNOTE), p.paymentBanknote) { vm.onEvent(OrderingUiEvent.PaymentBanknote(it)) }
            }
            Field(stringResource(R.string.ORDERING_COMMENT), p.comment) { vm.onEvent(OrderingUiEvent.Comment(it)) }
            Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // An unset callback shows as unchecked. Toggling sends the enum's name, which the
                // view model turns back with valueOf.
                val callBack = p.operatorCallback == PreOrderOperatorCallback.CALL_BACK
                Checkbox(checked = callBack, onCheckedChange = {
                    vm.onEvent(OrderingUiEvent.OperatorCallback(
                        (if (it) PreOrderOperatorCallback.CALL_BACK else PreOrderOperatorCallback.NO_CALL_BACK).name
                    ))
                })
                Text(stringResource(R.string.ORDERING_CALL_BACK), Modifier.padding(top = 12.dp))
            }
            // Shown only while a fetch or request is running.
            if (loading) CircularProgressIndicator(Modifier.padding(top = 8.dp))
            // Disabled while loading or with no offers in the cart, so a second submit cannot
            // start while a request runs.
            Button(
                onClick = { vm.onEvent(OrderingUiEvent.SUBMIT) },
                enabled = !loading && !offers.isNullOrEmpty(),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) { Text(stringResource(R.string.ORDERING_SUBMIT)) }
        }
    }

    /**
     * The delivery address fields; each change goes to the view model as its own event.
     */
    @Composable
    private fun Address(vm: OrderingFragmentVM, p: ShopPreOrderParams) {
        Field(stringResource(R.string.ORDERING_STREET), p.streetName) { vm.onEvent(OrderingUiEvent.StreetName(it)) }
        Field(stringResource(R.string.ORDERING_HOUSE), p.houseNumber) { vm.onEvent(OrderingUiEvent.HouseNumber(it)) }
        Field(stringResource(R.string.ORDERING_ENTRANCE), p.houseEntrance) { vm.onEvent(OrderingUiEvent.HouseEntrance(it)) }
        Field(stringResource(R.string.ORDERING_FLOOR), p.floorNumber) { vm.onEvent(OrderingUiEvent.FloorNumber(it)) }
        Field(stringResource(R.string.ORDERING_OFFICE), p.officeNumber) { vm.onEvent(OrderingUiEvent.OfficeNumber(it)) }
        Field(stringResource(R.string.ORDERING_INTERCOM), p.intercomCode) { vm.onEvent(OrderingUiEvent.IntercomCode(it)) }
    }

    /** A row with its [title] and the choice made (or the ask to choose), opening its sheet. */
    @Composable
    private fun Choice(title: String, value: String?, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text(value ?: stringResource(R.string.ORDERING_CHOOSE))
        }
    }

    /**
     * The text always comes from params. An emptied field is sent as null, so a cleared part drops
     * out of the address built at submit.
     */
    @Composable
    private fun Field(label: String, value: String?, onValue: (String?) -> Unit) {
        OutlinedTextField(
            value = value.orEmpty(),
            onValueChange = { onValue(it.ifEmpty { null }) },
            label = { Text(label) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * An exhaustive when over every delivery type, so adding a type stops compilation here until
     * it has a label.
     */
    private fun deliveryLabel(type: PreOrderDeliveryType): String = getString(
        when (type) {
            PreOrderDeliveryType.IN_PLACE -> R.string.ORDERING_IN_PLACE
            PreOrderDeliveryType.DELIVERY -> R.string.ORDERING_DELIVERY
            PreOrderDeliveryType.TAKEAWAY -> R.string.ORDERING_TAKEAWAY
        }
    )

    /**
     * Also exhaustive: every payment method needs a label here.
     */
    private fun paymentLabel(method: PreOrderPaymentMethod): String = getString(
        when (method) {
            PreOrderPaymentMethod.CASH -> R.string.ORDERING_PAYMENT_CASH
            PreOrderPaymentMethod.CARD -> R.string.ORDERING_PAYMENT_CARD
            PreOrderPaymentMethod.ONLINE -> R.string.ORDERING_PAYMENT_ONLINE
        }
    )

    /**
     * The title is the current navigation destination's title; the back icon and its click
     * navigate up.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@OrderingFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
