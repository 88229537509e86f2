/*
 * A View that draws two stroked circles: a full ring in the remaining colour, then an arc from the
 * top in the progress colour. Each setter updates a Paint or the clamped progress and then
 * invalidates. onDraw recomputes the bounds from the current size and padding.
 */
package ua.com.wl.presentation.views.custom.progress_wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that shows how much of a whole is done: the part done ([setProgressValue], in per cent) in
 * the progress colour over the rest in the remaining colour.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The stroke is 4 dp in pixels. It is declared before the paints because they read it when
     * built.
     */
    private val stroke = 4f * resources.displayMetrics.density
    private val remainingPaint = ring(Color.LTGRAY)
    private val progressPaint = ring(Color.DKGRAY)
    private val bounds = RectF()

    /** The per cent done, 0 to 100. */
    var progress: Float = 0f
        private set

    fun setRemainingColor(color: Int) {
        remainingPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setProgressValue(value: Float) {
        // Clamped, so 150 draws a full ring and -5 draws none.
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        // Inset by half the stroke so the line stays inside the view's padding.
        bounds.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(bounds, 0f, 360f, false, remainingPaint)
        // Starts at -90°, the top, and sweeps clockwise; 25 per cent gives 90°.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint)
    }

    private fun ring(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        this.color = color
    }
}
