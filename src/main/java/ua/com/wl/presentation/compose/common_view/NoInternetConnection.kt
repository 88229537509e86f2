/*
 * Shows a full-screen notice that there is no network connection. A box fills whatever space the
 * caller allows and paints the primary background color, and a network-error image sits above a
 * grey, centered description inside it.
 */
package ua.com.wl.presentation.compose.common_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.presentation.compose.text_style.greyLargeTextStyle

@Composable
fun NoInternetConnection(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets limits the
    // area before fillMaxSize and the background apply.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.color_background_primary))
    ) {
        // The column wraps its content, so aligning it to the box's center centers the image and
        // text as one group; Arrangement.Top only stacks them from the column's top.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative for accessibility, so the
            // text below carries the message.
            Image(
                painter = painterResource(R.drawable.ic_stub_error_network),
                contentDescription = null,
                modifier = Modifier.size(250.dp)
            )
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.NO_CONNECTION_DESCRIPTION),
                style = greyLargeTextStyle(),
                textAlign = TextAlign.Center
            )
        }
    }
}
