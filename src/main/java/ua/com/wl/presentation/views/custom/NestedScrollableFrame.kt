package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of a list page under pull to refresh. */
class NestedScrollableFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
