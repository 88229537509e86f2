/*
 * Implemented by screens that supply their own toolbar content.
 */
package ua.com.wl.presentation

/**
 * A screen that sets the main toolbar while it is shown.
 */
interface Toolbared {
    fun getToolbarContent(): ToolbarContent?
}
