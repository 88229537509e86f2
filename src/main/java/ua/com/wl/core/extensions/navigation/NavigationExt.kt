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

/** The destination that the fragment's nav controller shows, or null outside a nav host. */
fun Fragment.getCurrentDestination(): NavDestination? =
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()?.currentDestination

/** The destination's label as a title, or null when it has none. */
fun NavDestination.getDestinationTitle(): String? = label?.toString()

/** The destination that the fragment's nav controller shows, or null outside a nav host. */
fun Fragment.currentDestination(): NavDestination? = getCurrentDestination()

/** The destination's label as a title, or null when it has none. */
val NavDestination.destinationTitle: String?
    @JvmName("destinationTitleOf") get() = getDestinationTitle()

/** The fragment's nav controller while [destinationId] is shown (see [findNavControllerOrNull]). */
fun Fragment.navControllerOf(@IdRes destinationId: Int): NavController? =
    findNavControllerOrNull(destinationId)
