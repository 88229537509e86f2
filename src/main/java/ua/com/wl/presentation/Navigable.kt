package ua.com.wl.presentation

import androidx.annotation.IdRes

/**
 * A host with bottom tabs that screens can switch.
 */
interface Navigable {
    /** Selects the tab [tabId]; with [withTabPop] the current tab first goes back one screen. */
    fun selectTab(@IdRes tabId: Int, withTabPop: Boolean)
}
