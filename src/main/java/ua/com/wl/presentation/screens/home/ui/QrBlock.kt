/*
 * Draws a rounded card in the branded colour, with a discount caption on the left and the
 * profile's barcode on the right. Tapping anywhere on the card asks the navigable host to select
 * the tab with id nav_item_card. Both inputs may be null: with a null navigable the tap does
 * nothing, and with a null profile Barcode receives a null value. The barcode format always comes
 * from the configurator.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.presentation.Navigable
import ua.com.wl.presentation.compose.custom_view.Barcode
import ua.com.wl.presentation.compose.text_style.robotoFontFamily
import ua.com.wl.presentation.compose.utils.textSizeResource

@Composable
fun QrBlock(
    configurator: Configurator,
    profile: Profile?,
    navigable: Navigable?
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxWidth()
            .background(color = colorResource(R.color.color_branded), RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                navigable?.selectTab(R.id.nav_item_card, false)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text size comes from a dimension resource, and the line height is 1.1 times that
        // size, so a size of 20sp gives a line height of 22sp.
        val fontSize = textSizeResource(dimensionResource(R.dimen.text_size_24))
        val textStyle = TextStyle(
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = robotoFontFamily,
            lineHeight = fontSize * 1.1
        )
        // weight(1f) gives the caption all the width the fixed-size barcode box leaves free, so a
        // long caption wraps instead of pushing the barcode off the card.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            text = stringResource(id = R.string.qr_block_your_discount),
            style = textStyle,
            textAlign = TextAlign.Start
        )
        // Because padding comes before size and background in the chain, the white rounded 100dp
        // square sits inside a 16dp margin. The barcode itself is requested at 84dp by 84dp within
        // that square.
        Barcode(
            modifier = Modifier
                .padding(16.dp)
                .size(100.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                ),
            format = configurator.barcodeFormat,
            value = profile?.barcode,
            width = 84.dp,
            height = 84.dp
        )
    }
}
