/*
 * Builds the cart's add-and-adjust control from a row of tappable signs; enabled switches both the
 * layout and the colours.
 */
package ua.com.wl.presentation.compose.custom_view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle

/**
 * A cart counter: while [enabled] (the item is in the cart) it shows minus, [text] and plus on a
 * light background; otherwise only the plus button, in the primary colour, that adds the item.
 */
@Composable
fun CounterButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
) {
    // clip comes before background, so the background gets the 10dp rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(if (enabled) R.color.color_thirty else R.color.color_primary)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The minus and the count exist only while enabled; enabled does not block any taps.
        if (enabled) {
            // The minus calls onDecrement whatever the count is; the count is not checked here.
            CounterSign(sign = "−", color = colorResource(R.color.color_text_primary), onClick = onDecrement)
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 4.dp),
                style = primaryRegularTextStyle(FontWeight.Medium),
            )
        }
        // The plus is always shown; its colour changes along with the background.
        CounterSign(
            sign = "+",
            color = colorResource(if (enabled) R.color.color_text_primary else R.color.color_secondary_white),
            onClick = onIncrement
        )
    }
}

/**
 * A 32dp square sign; the whole square, not only the glyph, takes the tap.
 */
@Composable
private fun CounterSign(sign: String, color: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // copy keeps the text style's font and size and replaces only its colour.
        Text(text = sign, style = primaryRegularTextStyle(FontWeight.Medium).copy(color = color))
    }
}
