/*
 * Draws a progress ring on a Canvas: a full track circle, then an arc for the progress, with an
 * optional percentage label on top.
 */
package ua.com.wl.presentation.compose.custom_view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.presentation.compose.text_style.primarySmallTextStyle

/**
 * A ring filled clockwise from the top by [percentage] (0 to 100); with
 * [isCircularBarInPercentage] the value is written in its middle as "NN%".
 */
@Composable
fun CircularProgressBar(
    percentage: Float,
    modifier: Modifier = Modifier,
    isCircularBarInPercentage: Boolean = false,
    progressColor: Color = colorResource(R.color.color_branded),
    trackColor: Color = colorResource(R.color.color_thirty),
    progressWidth: Float = 4f
) {
    // Out-of-range input is clamped: 130 draws a full ring and -5 an empty one.
    val progress = percentage.coerceIn(0f, 100f)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val strokeWidth = progressWidth.dp.toPx()
            val inset = strokeWidth / 2f
            // Half the stroke is taken off each side so the stroke stays inside the box: in a 48px
            // box with an 8px stroke, the circle is 40px across and offset by 4.
            val diameter = size.minDimension - strokeWidth
            val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            // The track is drawn first, so the progress arc lies over it.
            drawArc(trackColor, 0f, 360f, false, Offset(inset, inset), Size(diameter, diameter), style = stroke)
            // Starts at -90 degrees, the top; 25 sweeps 90 degrees.
            drawArc(progressColor, -90f, 360f * progress / 100f, false, Offset(inset, inset), Size(diameter, diameter), style = stroke)
        }
        if (isCircularBarInPercentage) {
            // toInt cuts off the fraction, so 99.9 shows 99%.
            Text(text = "${progress.toInt()}%", style = primarySmallTextStyle())
        }
    }
}
