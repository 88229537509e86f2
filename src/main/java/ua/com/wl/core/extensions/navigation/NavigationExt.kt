/*
 * Provides nav controller lookups that do not throw. Each wraps NavHostFragment.findNavController
 * in runCatching, so a fragment outside a nav host yields null. The destination-checked variants
 * also return null unless the controller currently shows the expected destination, so a navigation
 * started by a screen that is already gone does nothing. Results handed back by another screen
 * travel as Int LiveData under a key in the current back-stack entry's SavedStateHandle, and are
 * removed once used. The remaining functions are aliases of these under other names.
 */
package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

/**
 * The fragment's nav controller while [destinationId] is the current destination, else null, so a
 * late or repeated navigation from a screen that is no longer shown does nothing.
 */
fun Fragment.findNavControllerOrNull(@IdRes destinationId: Int): NavController? =
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()
        ?.takeIf { it.currentDestination?.id == destinationId }

/** The destination that the fragment's nav controller shows, or null outside a nav host. */
fun Fragment.getCurrentDestination(): NavDestination? =
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()?.currentDestination

/** The destination's label as a title, or null when it has none. */
fun NavDestination.getDestinationTitle(): String? = label?.toString()

/** The same as [findNavControllerOrNull]: null unless [destinationId] is the current destination. */
fun Fragment.safeNavController(@IdRes destinationId: Int): NavController? =
    findNavControllerOrNull(destinationId)

/** The same as [getCurrentDestination]. */
fun Fragment.currentDestination(): NavDestination? = getCurrentDestination()

/** The destination's label (its title in the graph). */
fun NavDestination.titleText(): CharSequence? = label

/**
 * The id that a screen opened from this one handed back under [key] in this screen's saved state
 * (as the city selectors do with "city_id"), as it arrives; null outside a nav host.
 */
fun Fragment.getNavigationResult(key: String): LiveData<Int>? =
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()
        ?.currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(key)

/** Forgets the result under [key] once it has been used. */
fun Fragment.removeNavigationResult(key: String) {
    // Without this removal, the LiveData from getNavigationResult keeps its last value and would
    // deliver it again to a new observer, for example after the view is recreated. Outside a nav
    // host, or with no current entry, this does nothing.
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()
        ?.currentBackStackEntry?.savedStateHandle?.remove<Int>(key)
}

/** The fragment's nav controller while [destinationId] is shown, else null (as findNavControllerOrNull). */
fun navControllerFor(fragment: Fragment, @IdRes destinationId: Int): NavController? =
    fragment.findNavControllerOrNull(destinationId)

/** The destination that the fragment's nav controller shows, or null outside navigation. */
fun currentDestinationOf(fragment: Fragment): NavDestination? =
    runCatching { NavHostFragment.findNavController(fragment) }.getOrNull()?.currentDestination

/** The same as [getDestinationTitle], as a property (its JVM name differs so the two don't clash). */
@get:JvmName("destinationTitle")
val NavDestination.destinationTitle: String?
    get() = getDestinationTitle()

/** The fragment's nav controller while [destinationId] is shown (see [findNavControllerOrNull]). */
fun Fragment.navControllerOf(@IdRes destinationId: Int): NavController? =
    findNavControllerOrNull(destinationId)

/**
 * The nav controller of the screen [destinationId] that holds this fragment (the fragment itself or
 * a page of it) while that screen is shown, else null.
 */
fun Fragment.findNavControllerById(@IdRes destinationId: Int): NavController? =
    findNavControllerOrNull(destinationId)
