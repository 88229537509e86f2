/*
 * Draws a ring split into countSegments equal arcs with gaps between them, starting near the top
 * and going clockwise; arcs before currentSegment are drawn in viewedColor and the rest in
 * notViewedColor.
 */
package ua.com.wl.presentation.compose.custom_view

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.tride.R

@Composable
fun SegmentedCircularProgressBar(
    modifier: Modifier,
    countSegments: Int,
    currentSegment: Int,
    viewedColor: Color = colorResource(R.color.color_thirty),
    notViewedColor: Color = colorResource(R.color.color_branded),
    spacingBetweenSegments: Float = 2f,
    progressWidth: Float = 2f
) {
    Canvas(modifier = modifier) {
        val gapsCount = countSegments

        // A single segment is drawn without any gap
        val spacing = spacingBetweenSegments.run { if (countSegments == 1) 0f else this }.dp.toPx()

        // Each segment gets one gap after it, so n segments share 360 minus n gaps; e.g. 4
        // segments with spacing 4 give (360 - 16) / 4 = 86 degrees per arc.
        val sectionSize =
            (360f - (gapsCount * spacing)) / countSegments
        // Works out to currentSegment, e.g. 3 / 4f * 4 = 3.0 becomes 3; values above countSegments
        // mark every arc viewed, and negative values mark none.
        val currentProgress = (currentSegment / countSegments.toFloat() * countSegments).toInt()

        val startAngle = -90f
        val strokeWidth = progressWidth.dp.toPx()

        // The stroke is centred on the arc path, so pulling the radius in by half the stroke width
        // keeps the ring inside the canvas.
        val inset = strokeWidth / 2f
        val radius = (size.minDimension - inset * 2) / 2

        val sweepPerSegment = sectionSize / 2f
        val diameter = radius * 2

        val sectionSizeModified = sectionSize / 2f
        val brushSize = Size(diameter, diameter)
        val stroke = Stroke(
            width = progressWidth.dp.toPx(),
            cap = StrokeCap.Round
        )

        // With countSegments of 0 the loop never runs, so nothing is drawn.
        for (i in 0 until countSegments) {
            // Only viewed segments get a non-zero sweep in viewedColor; the others are covered by
            // the second arc below.
            val colorFilled = if (i < currentProgress) {
                sectionSize
            } else {
                0f
            }

            // Subtracting half an arc centres segment i at -90 + (sectionSize + spacing) * i +
            // spacing / 2; with the numbers above, segment 0 runs from -131 to -45.
            val offset =
                (startAngle + (sectionSize + spacing) * i) + (spacing / 2f) - sweepPerSegment

            drawArc(
                color = viewedColor,
                startAngle = offset,
                sweepAngle = colorFilled,
                useCenter = false,
                size = brushSize,
                topLeft = Offset(inset, inset),
                style = stroke
            )

            // Unviewed segments are drawn over the same span with a sweep equal to sectionSize.
            if (currentProgress <= i && i < countSegments) {
                drawArc(
                    color = notViewedColor,
                    startAngle = offset,
                    sweepAngle = sectionSizeModified * 2f,
                    useCenter = false,
                    size = brushSize,
                    topLeft = Offset(inset, inset),
                    style = stroke
                )
            }
        }
    }
}
