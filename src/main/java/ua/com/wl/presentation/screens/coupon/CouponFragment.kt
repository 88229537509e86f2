/*
 * Shows one coupon in Compose and runs its wallet flow. Content reads two LiveData of the view
 * model, uiState and coupon. A failure shows its message, a missing coupon shows a spinner, and
 * otherwise the coupon's details, usage and buttons appear. The wallet button posts AddToWallet to
 * uiEvents. While uiState carries GPayWalletProcessing a spinner shows under the content, and a
 * GPayWallerProcessed outcome reaches the observer set in onViewCreated, which opens the returned
 * address or toasts the error. The QR button builds a data-binding dialog outside Compose.
 */
package ua.com.wl.presentation.screens.coupon

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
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
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum
import ua.com.wl.dlp.databinding.DialogShowQrCodeBinding
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.binding.setBarcode
import ua.com.wl.presentation.screens.coupons.couponEndDate

/**
 * One coupon: its name, text, usage and dates; while it can be used, its QR code (the QR dialog) and
 * adding it to the wallet, whose address opens as a link.
 */
@Injectable
class CouponFragment : ComposeFragment<CouponFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: CouponFragmentVM.Factory

    /**
     * The fragment's arguments go straight to the injected factory; the cast throws
     * ClassCastException if the factory returns another type.
     */
    override fun createViewModel() = viewModelFactory.create(arguments) as CouponFragmentVM

    /**
     * The observer is tied to viewLifecycleOwner, so it goes away with the view; any state other
     * than a Custom wrapping GPayWallerProcessed is ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // every state reaches this observer, also the wallet's outcome that is replaced at once
        callbacks?.uiState?.observe(viewLifecycleOwner) { state ->
            ((state as? UiState.Custom)?.state as? CouponUiState.GPayWallerProcessed)?.let(::walletDone)
        }
    }

    @Composable
    override fun Content() {
        // Nothing is drawn until callbacks holds the view model.
        val vm = callbacks ?: return
        val state by vm.uiState.observeAsState()
        // A Custom state renders as the state in its previous, so Custom(GPayWalletProcessing,
        // previous = Failure) shows the failure message, with the spinner from the last check
        // below it.
        val shown = (state as? UiState.Custom)?.previous ?: state
        val coupon by vm.coupon.observeAsState()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            when {
                // An error that is not an ApiException becomes the cause of a new ApiException, so
                // every error goes through the same localized-message path.
                shown is UiState.Failure -> Text(
                    ((shown as UiState.Failure).error as? ApiException ?: ApiException(cause = (shown as UiState.Failure).error))
                        .getLocalizedMessage(requireContext())
                )
                // Failure is checked before coupon, so an error shows even when a coupon was
                // loaded earlier.
                coupon == null -> CircularProgressIndicator()
                else -> Coupon(vm, coupon!!)
            }
            // This spinner is drawn in addition to whatever the when chose, at the end of the
            // column.
            if ((state as? UiState.Custom)?.state == CouponUiState.GPayWalletProcessing) CircularProgressIndicator()
        }
    }

    @Composable
    private fun Coupon(vm: CouponFragmentVM, coupon: CouponResponse) {
        Text(coupon.name, fontWeight = FontWeight.Bold)
        Text(coupon.description, Modifier.padding(vertical = 8.dp))
        // The first true branch wins, so a coupon that is both used and expired reads as used; a
        // coupon without a limit and in none of these states shows no usage line.
        when {
            coupon.isUsed -> Text(stringResource(R.string.COUPON_USED))
            coupon.isExpired -> Text(stringResource(R.string.COUPON_EXPIRED))
            !coupon.isActive -> Text(stringResource(R.string.COUPON_INACTIVE))
            // A quantitative limit shows count used of count available, with a null available
            // count shown as 0; any other limited type shows money spent of money available, with
            // a null amount shown as empty text.
            coupon.hasLimit && coupon.type == CouponTypeEnum.QUANTITATIVE ->
                Text(stringResource(R.string.COUPON_USED_OF, coupon.usedCount, coupon.countAvailable ?: 0))
            coupon.hasLimit -> Text(stringResource(R.string.COUPON_SPENT_OF, coupon.moneySpent, coupon.moneyAvailable.orEmpty()))
        }
        // couponEndDate formats the end of the valid range and returns the raw string when it
        // cannot parse it.
        coupon.datesRange?.let { Text(stringResource(R.string.COUPON_VALID_UNTIL, couponEndDate(it.upper))) }
        if (coupon.isAvailable) {
            Button(onClick = { showQrCode(coupon) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.COUPON_SHOW_QR))
            }
            // This only sets the event; the outcome, when it arrives as GPayWallerProcessed in
            // uiState, is handled by the observer in onViewCreated.
            Button(onClick = { vm.uiEvents.value = CouponUiEvent.AddToWallet }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.COUPON_ADD_TO_WALLET))
            }
        }
    }

    /** The QR dialog with the coupon's code. */
    private fun showQrCode(coupon: CouponResponse) {
        // The layout is inflated with no parent and not attached, because the dialog takes its
        // root as content view; executePendingBindings applies the layout's bindings before the
        // barcode is drawn into the image.
        val binding = DataBindingUtil.inflate<DialogShowQrCodeBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_show_qr_code, null, false
        )
        binding.executePendingBindings()
        setBarcode(
            ContextCompat.getColor(requireContext(), R.color.color_barcode_bit),
            ContextCompat.getColor(requireContext(), R.color.color_barcode_empty_bit),
            binding.qrCodeImage, coupon.barcode, Configurator.BarcodeFormat.QR
        )
        // The image's accessibility text is the code itself.
        binding.qrCodeImage.contentDescription = coupon.barcode
        // A new dialog is built on every tap.
        Dialog(requireContext()).apply { setContentView(binding.root) }.show()
    }

    /** Opens the wallet's address, or says why there is none. */
    private fun walletDone(outcome: CouponUiState.GPayWallerProcessed) {
        val url = outcome.url
        if (url != null) {
            try {
                // ActivityNotFoundException means no installed app handles the address, so the
                // user gets the invalid-url toast instead of a crash.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.dlp_error_coupon_invalid_url, Toast.LENGTH_LONG).show()
            }
        } else {
            val error = outcome.error
            Toast.makeText(
                requireContext(),
                (error as? ApiException ?: ApiException(cause = error)).getLocalizedMessage(requireContext()),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        // The title follows the current navigation destination, and back navigates up.
        title { currentDestinationOf(this@CouponFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
