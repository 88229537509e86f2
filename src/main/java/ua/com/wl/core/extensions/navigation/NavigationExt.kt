package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The fragment's nav controller while [destinationId] is the current destination, else null, so a
 * late or repeated navigation from a screen that is no longer shown does nothing.
 */
fun Fragment.findNavControllerOrNull(@IdRes destinationId: Int): NavController? =
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()
        ?.takeIf { it.currentDestination?.id == destinationId }
