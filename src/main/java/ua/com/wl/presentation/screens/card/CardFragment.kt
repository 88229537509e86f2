/*
 * Draws the consumer's card code, from the view model's profile LiveData, in the format the
 * configurator names. The code is written as text beneath it, and a notice appears while the
 * profile is blocked. A user logged in without registration sees a prompt that opens
 * authentication instead. The view model comes from the main activity's factory, so the fragment
 * has to be hosted by MainActivity.
 */
package ua.com.wl.presentation.screens.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.common_view.LoginWithoutRegistration
import ua.com.wl.presentation.compose.custom_view.Barcode
import ua.com.wl.presentation.compose.text_style.greyMediumTextStyle
import ua.com.wl.presentation.compose.text_style.primaryLargeTextStyle
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.isLoginWithoutRegistration
import ua.com.wl.presentation.screens.purchases.openAuthentication
import ua.com.wl.presentation.toolbarContent

/**
 * The card tab: the consumer's code drawn in the build's format (a QR code or a barcode) to show
 * at the till, the code written under it, and a notice while the card is blocked. Like the home
 * tab it has no injected fields: its view model comes from the main screen's factory.
 */
@Injectable
class CardFragment : ComposeFragment<CardFragmentVM>(), Toolbared {

    @Composable
    override fun Content() {
        // Until the view model exists, nothing is drawn.
        val vm = callbacks ?: return
        if (isLoginWithoutRegistration) {
            LoginWithoutRegistration { openAuthentication() }
            // Returning here skips the card entirely, so the profile is never observed in this
            // mode.
            return
        }
        // The first frame uses the LiveData's current value, which may be null, leaving the code
        // blank until the profile arrives.
        val profile by vm.profile.observeAsState()
        // A QR code gets a square 240 dp area; any other format gets a wide 300 by 120 dp one.
        val isQr = vm.configurator.barcodeFormat == Configurator.BarcodeFormat.QR
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.card_title), style = greyMediumTextStyle())
            // The code sits on a white rounded background inside 16 dp of padding, whatever the
            // app's theme.
            Barcode(
                modifier = Modifier.background(Color.White, RoundedCornerShape(10.dp)).padding(16.dp),
                format = vm.configurator.barcodeFormat,
                value = profile?.barcode,
                width = if (isQr) 240.dp else 300.dp,
                height = if (isQr) 240.dp else 120.dp
            )
            profile?.barcode?.let { code ->
                Text(text = code, style = primaryLargeTextStyle())
            }
            // A null profile counts as not blocked.
            if (profile?.isBlocked == true) {
                Text(
                    text = stringResource(R.string.card_blocked),
                    style = greyMediumTextStyle(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        // The toolbar gets only the main menu; no back icon or title is set here.
        menu { R.menu.menu_main }
    }

    /**
     * The cast fails if any other activity hosts the fragment.
     */
    override fun createViewModel(): CardFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[CardFragmentVM::class.java]
}
