/*
 * Fragment-taking wrappers over the navigation helpers and over passing results through the
 * back-stack entry's saved state. A screen reads the value that a screen it opened left under a
 * key, then removes it so it is not handled twice.
 */
package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController

/** [fragment]'s controller while its current destination is [destinationId], else none. */
fun findNavControllerById(fragment: Fragment, @IdRes destinationId: Int): NavController? =
    navControllerFor(fragment, destinationId)

/** The destination that [fragment]'s controller shows. */
fun currentDestination(fragment: Fragment): NavDestination? = currentDestinationOf(fragment)

/** The destination's label, as the toolbar's title. */
fun NavDestination.destinationTitle(): String? = label?.toString()

/** The result that a screen opened from [fragment] left under [key] (its back-stack entry's state). */
fun <T> navigationResultLiveData(fragment: Fragment, key: String): LiveData<T>? =
    fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

/** Forgets the result under [key], so it is handled once. */
fun removeNavigationResult(fragment: Fragment, key: String) {
    // findNavController throws when the fragment is not in a nav host. A missing back-stack entry
    // or key makes this do nothing.
    fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}
