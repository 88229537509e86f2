/*
 * Draws a full-width, content-height Material 3 button with an optional leading icon and centred
 * text, using branded and grey disabled container colours unless the caller passes other colours;
 * the text swaps to a separate colour only while the button is disabled.
 */
package ua.com.wl.presentation.compose.custom_view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.uployal.tride.R

import ua.com.wl.presentation.compose.text_style.robotoFontFamily
import ua.com.wl.presentation.compose.utils.dpToSp

/**
 * The default line height is the medium text size after dpToSp, times 1.1, so a converted 16sp
 * gives 17.6sp.
 */
@Composable
fun UnelevatedButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    enabled: Boolean = true,
    painter: Painter? = null,
    buttonsColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.color_branded),
        disabledContainerColor = colorResource(R.color.color_button_disable_grey)
    ),
    text: String,
    disableTextColor: Color? = null,
    textStyle: TextStyle = TextStyle(
        color = colorResource(R.color.color_text_secondary),
        fontSize = dimensionResource(R.dimen.text_size_medium).dpToSp(),
        fontWeight = FontWeight.Medium,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(R.dimen.text_size_medium).dpToSp() * 1.1
    ),
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so fillMaxWidth and wrapContentHeight are applied after
    // anything it sets; the integer in RoundedCornerShape is a percentage of the shorter side.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        enabled = enabled,
        shape = RoundedCornerShape(10),
        colors = buttonsColors,
        contentPadding = contentPadding
    ) {
        // With no painter, only the text is shown.
        painter?.let {
            // The tint stays the same when the button is disabled, and the 8dp end padding
            // separates the icon from the text.
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = colorResource(R.color.color_text_secondary),
            )
        }
        // The disabled colour is used only when both conditions hold; otherwise the colour comes
        // from the style, even while disabled.
        val textColor =
            if (!enabled && disableTextColor != null) disableTextColor else textStyle.color
        Text(
            text = text, color = textColor, textAlign = TextAlign.Center, style = textStyle
        )
    }
}
