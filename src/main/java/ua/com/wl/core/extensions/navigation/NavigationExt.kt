package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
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

/** The fragment's nav controller while [destinationId] is shown, else null (as findNavControllerOrNull). */
fun navControllerFor(fragment: Fragment, @IdRes destinationId: Int): NavController? =
    fragment.findNavControllerOrNull(destinationId)

/** The destination that the fragment's nav controller shows, or null outside navigation. */
fun currentDestinationOf(fragment: Fragment): NavDestination? =
    runCatching { NavHostFragment.findNavController(fragment) }.getOrNull()?.currentDestination

/** The destination's label, as its screen's title. */
val NavDestination.destinationTitle: String?
    get() = label?.toString()
