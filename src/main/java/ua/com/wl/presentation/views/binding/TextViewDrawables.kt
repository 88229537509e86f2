/*
 * Sets one compound drawable at a pixel size. Unlike setCompoundDrawable, it starts from an empty
 * array, so the three other positions are cleared.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Puts [drawable], sized [width] by [height] pixels, beside the text: [position] 0 start, 1 top,
 * 2 end, 3 bottom (the order of TextView's compound drawables).
 */
fun TextView.setDrawableSized(drawable: Drawable?, width: Float, height: Float, position: Int) {
    drawable?.setBounds(0, 0, width.toInt(), height.toInt())
    val drawables = arrayOfNulls<Drawable>(4)
    drawables[position] = drawable
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}
