/*
 * The cart bar casts a shadow only while it holds at least one piece; an empty cart sits flat.
 */
package ua.com.wl.presentation.views.binding

import android.view.View

/** The cart bar lifts by [threshold] once the cart holds something ([count] pieces). */
fun setLiftOnScrollThresholdCartLayout(view: View, threshold: Float, count: Int) {
    view.elevation = if (count > 0) threshold else 0f
}
