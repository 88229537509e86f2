/*
 * Shows a full-screen prompt telling the user that the content needs a login, with a sign-in
 * button that hands control back to the caller through onClick. A vertically centered column
 * stacks a layered illustration, a bold headline, a grey hint line and a full-width button. The
 * composable keeps no state of its own, so what happens on tap is decided entirely by the caller.
 */
package ua.com.wl.presentation.compose.common_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.presentation.compose.custom_view.UnelevatedButton
import ua.com.wl.presentation.compose.text_style.greyRegularTextStyle
import ua.com.wl.presentation.compose.text_style.primaryExtraLargeTextStyle

@Composable
fun LoginWithoutRegistration(onClick: () -> Unit) {
    // The column fills the screen and centers its children on both axes, so the whole group sits
    // in the middle; the 16dp side padding keeps the full-width text and button off the screen
    // edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is a fixed 250dp square where the background drawable stretches to fill it and the
        // 200dp icon is centered on top, leaving a 25dp margin of background on each side. Both
        // images are decorative, so they have no content description.
        Box(modifier = Modifier.size(250.dp)) {
            Image(
                painter = painterResource(R.drawable.background_stub),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            Image(
                painter = painterResource(R.drawable.ic_stub_not_authorized),
                contentDescription = null,
                modifier = Modifier
                    .size(200.dp)
                    .align(Alignment.Center)
            )
        }
        // The headline gets 16dp above it to separate it from the illustration, and it is centered
        // across the full width so long translations wrap symmetrically.
        Text(
            text = stringResource(R.string.ONLY_LOGINED_AVAILABLE),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = primaryExtraLargeTextStyle(FontWeight.Bold),
            textAlign = TextAlign.Center
        )
        // The secondary hint sits 8dp below the headline in the grey regular style.
        Text(
            text = stringResource(R.string.LOGIN_TO_PROCEED),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            style = greyRegularTextStyle(),
            textAlign = TextAlign.Center
        )

        // The button is always enabled and takes 24dp of extra top spacing; its onClick is the
        // caller's lambda passed through unchanged.
        UnelevatedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            enabled = true,
            text = stringResource(R.string.SIGN_IN),
            onClick = onClick
        )
    }
}
