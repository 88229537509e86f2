/*
 * A FrameLayout that inflates view_rating and shows an integer rating by fading four of its five
 * faces. setIntRating can be called any number of times, since it only changes alpha.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import io.uployal.tride.R
import ua.com.wl.dlp.databinding.ViewRatingBinding

/**
 * An order's rating as five faces (view_rating), from negative to positive: the face of the rating
 * shows in full, the others faded; with no rating all are faded.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout joins this frame before the init block below
     * runs.
     */
    private val binding: ViewRatingBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_rating, this, true)

    init {
        setIntRating(0)
    }

    fun setIntRating(rating: Int) {
        with(binding) {
            // A face shows in full when its index + 1 equals the rating, e.g. 3 shows the neutral
            // face. 0, negative values and values above 5 fade all five.
            listOf(negativeImageView, negativeLightImageView, neutralImageView, positiveLightImageView, positiveImageView)
                .forEachIndexed { index, face -> face.alpha = if (index + 1 == rating) 1f else 0.3f }
        }
    }
}
