package ua.com.wl.presentation

/**
 * Marks a screen shown without the bottom navigation; the main activity hides the navigation
 * while it is shown.
 */
interface Navigabless
