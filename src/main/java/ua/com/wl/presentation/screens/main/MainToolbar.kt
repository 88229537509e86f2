/*
 * Configures the activity's shared toolbar for each screen through BaseActivity.setupToolbar, then
 * swaps the screen-specific view below it in the app bar. The tag constant marks that extra view,
 * so the next call can find it and remove it.
 */
package ua.com.wl.presentation.screens.main

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

private const val EXTENDED_TOOLBAR_VIEW_TAG = "extended_toolbar_view"

/**
 * Sets the main screen's [toolbar] up for the screen in front. [mode] is its visibility. The back
 * icon calls [onBackPressed], or goes up when there is none; the navigation icon is shown only when
 * there is no back icon, and its taps go to [navigationClick]. [extendedToolbarLayout] is shown under
 * the toolbar in place of the previous screen's; [title], when given, is shown on the toolbar.
 */
fun BaseActivity.setupToolbar(
    toolbar: Toolbar,
    mode: Int,
    hasBackButton: Boolean,
    hasNavigationButton: Boolean,
    hasExtendedToolbarView: Boolean,
    backDrawable: Drawable?,
    navigationDrawable: Drawable?,
    extendedToolbarLayout: Int?,
    onBackPressed: (() -> Unit)?,
    title: String? = null,
    navigationClick: View.OnClickListener? = null
) {
    BaseActivity.setupToolbar(
        activity = this,
        toolbar = toolbar,
        visibility = mode,
        displayHomeAsUpEnabled = hasBackButton || hasNavigationButton,
        navigationIcon = if (hasBackButton) backDrawable else if (hasNavigationButton) navigationDrawable else null,
        displayShowTitleEnabled = title != null,
        title = title,
        navigationClickListener = if (hasBackButton) {
            // onSupportNavigateUp runs only when onBackPressed is null, because invoking a
            // non-null lambda returns Unit, which is not null.
            View.OnClickListener { onBackPressed?.invoke() ?: onSupportNavigateUp() }
        } else navigationClick
    )
    val appBar = toolbar.parent as ViewGroup
    // The previous screen's extended view is always removed first, so a screen without one leaves
    // the app bar with just the toolbar.
    appBar.findViewWithTag<View>(EXTENDED_TOOLBAR_VIEW_TAG)?.let(appBar::removeView)
    if (hasExtendedToolbarView && extendedToolbarLayout != null) {
        // The view is inflated with attachToRoot false, so it takes the app bar's layout params
        // and is added explicitly once its tag is set.
        val extendedView = layoutInflater.inflate(extendedToolbarLayout, appBar, false)
        extendedView.tag = EXTENDED_TOOLBAR_VIEW_TAG
        appBar.addView(extendedView)
    }
}
