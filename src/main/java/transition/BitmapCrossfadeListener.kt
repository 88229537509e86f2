package transition

import android.animation.ValueAnimator
import android.graphics.Bitmap

/**
 * Слушатель анимации, плавно меняющий размер Bitmap.
 *
 * @param startBitmap Bitmap в начале анимации
 * @param endBitmap Bitmap в конце анимации
 * @param updateImage лямбда, вызываемая в Listener'e, меняющая Bitmap в ImageView
 */
class BitmapCrossfadeListener(
    private val startBitmap: Bitmap,
    private val endBitmap: Bitmap,
    private val updateImage: (Bitmap) -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedValue must be a Float, so the animator driving this listener has to animate
        // floats.
        val ratio = valueAnimator.animatedValue as Float
        val startWidth = startBitmap.width.toFloat()
        val endWidth = endBitmap.width.toFloat()
        // Linear blend of the two sizes: with ratio 0.25, start 100 and end 200, the width is 125.
        val width = ratio * endWidth + (1 - ratio) * startWidth

        val startHeight = startBitmap.height.toFloat()
        val endHeight = endBitmap.height.toFloat()
        val height = ratio * endHeight + (1 - ratio) * startHeight

        // toInt drops the fraction; both sizes must stay above zero.
        updateImage(Bitmap.createScaledBitmap(endBitmap, width.toInt(), height.toInt(), true))
    }
}
