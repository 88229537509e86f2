/*
 * A data-binding screen that connects the card layout's buttons to the view model and the barcode
 * scanner. Every scan button launches the same portrait scan, the continue button checks the
 * scanned card, and both new-card buttons sign up without one. A scan result writes straight into
 * the view model's LiveData, which the layout shows. The sign-up outcome is followed through
 * signState by the shared sign-state observer.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.databinding.FragmentSignUpByLoyaltyCardBinding
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity
import ua.com.wl.presentation.screens.auth.observeSignState

/**
 * Sign-up by loyalty card, reached from the sign-up screen with its checked form when new phones
 * sign up by card: the consumer scans the card's barcode (CapturePortraitActivity), sees its number
 * and goes on with it, or signs up with a new card; once signed up, MainActivity opens.
 */
@Injectable
class SignUpByLoyaltyCardFragment :
    BindingFragment<FragmentSignUpByLoyaltyCardBinding, SignUpByLoyaltyCardFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: SignUpByLoyaltyCardFragmentVM.Factory

    /**
     * A cast view of callbacks that is null when there is none, so every use below is null-safe.
     */
    val viewModel: SignUpByLoyaltyCardFragmentVM?
        get() = callbacks as SignUpByLoyaltyCardFragmentVM?

    /** The scanner: a number read from the card shows on the card panel. */
    private val scanner = registerForActivityResult(ScanContract()) { result ->
        val contents = result.contents
        // A cancelled scan returns no contents and leaves the panels as they were. Otherwise the
        // card panel is selected first and then the number is stored, so a read of "12345" shows
        // as the card number.
        if (!contents.isNullOrEmpty()) {
            viewModel?.uiState?.value = SignUpByLoyaltyCardUiState.BarcodeLayout
            viewModel?.barcode?.value = contents
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_sign_up_by_loyalty_card

    /**
     * The view model comes from ViewModelProvider, so it is kept across configuration changes. The
     * assisted factory runs only when none exists yet for this fragment.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments) as T
        })[SignUpByLoyaltyCardFragmentVM::class.java]

    override fun onBindingReady() {
        val binding = binding as FragmentSignUpByLoyaltyCardBinding
        // The scan buttons of the three panels share one action, so scanning again from the card
        // panel or the refused panel starts the same scan as the first.
        listOf(binding.scanCardButton, binding.scanBarcodeAgainButton, binding.scanAgainButton)
            .forEach { it.setOnClickListener { scan() } }
        binding.continueButton.setOnClickListener { viewModel?.continueWithCard() }
        listOf(binding.createNewCardAndContinueButton, binding.createNewCard)
            .forEach { it.setOnClickListener { viewModel?.createNewCardAndContinue() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: return
        observeSignState(viewModel.signState, viewModel::consumeState)
    }

    private fun scan() {
        scanner.launch(
            ScanOptions()
                .setCaptureActivity(CapturePortraitActivity::class.java)
                .setOrientationLocked(true)
                .setBeepEnabled(false)
                .setPrompt(getString(R.string.SCAN_CARD_PROMPT))
        )
    }
}
