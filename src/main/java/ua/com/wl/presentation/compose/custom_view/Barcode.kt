/*
 * Renders a code value into a bitmap with generateBarcodeBitmap and shows it as an image.
 */
package ua.com.wl.presentation.compose.custom_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.toArgb
import io.uployal.tride.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.generateBarcodeBitmap

/**
 * The consumer's code [value] drawn as a QR code or a barcode of [format], [width] by [height],
 * centred in [modifier]'s box; nothing is drawn while there is no value.
 */
@Composable
fun Barcode(
    modifier: Modifier = Modifier,
    format: Configurator.BarcodeFormat,
    value: String?,
    width: Dp,
    height: Dp
) {
    val density = LocalDensity.current
    // Colours are turned into ARGB ints for the bitmap generator.
    val foreground = colorResource(R.color.color_barcode_bit).toArgb()
    val background = colorResource(R.color.color_barcode_background).toArgb()
    // The bitmap is rebuilt only when value, format, width or height change; other recompositions
    // reuse it.
    val bitmap = remember(value, format, width, height) {
        with(density) {
            // Sizes go to the generator in pixels: 200.dp at density 2 gives 400.
            generateBarcodeBitmap(width.roundToPx(), height.roundToPx(), foreground, background, format, value)
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A null bitmap leaves the box empty, but still laid out by modifier.
        bitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = value,
                modifier = Modifier.size(width, height)
            )
        }
    }
}
