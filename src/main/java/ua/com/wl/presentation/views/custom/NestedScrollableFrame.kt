/*
 * A FrameLayout that asks its ancestors not to intercept at the start of each touch, so a
 * scrolling child inside a pager keeps the gesture. It also passes a pending layout request up
 * again on reattach.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A frame inside a horizontal pager whose content scrolls too: while it is touched, the pager
 * (and any parent) does not take the gesture over.
 */
class NestedScrollableFrame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // This is asked on ACTION_DOWN only. ViewGroup clears the flag when a gesture ends, so
        // each new touch asks again.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
        // Interception is left to FrameLayout's default, so children still receive the events.
        return super.onInterceptTouchEvent(event)
    }

    /**
     * A page taken off the pager during a layout pass (its refresh layout asks for a layout as it goes)
     * has that request cleared above this frame but not here: a list that loaded meanwhile would wait
     * for a layout that never comes, so the request is passed up again when the page comes back.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLayoutRequested) requestLayout()
    }
}
