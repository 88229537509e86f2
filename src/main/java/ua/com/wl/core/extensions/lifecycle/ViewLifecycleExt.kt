package ua.com.wl.core.extensions.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The coroutine context of [fragment]'s view: ends when the view is destroyed. */
fun viewLifecycleContext(fragment: Fragment): CoroutineContext =
    fragment.viewLifecycleOwner.lifecycleScope.coroutineContext

/** The coroutine scope of [fragment]'s view: ends when the view is destroyed. */
fun viewLifecycleScope(fragment: Fragment): CoroutineScope = fragment.viewLifecycleOwner.lifecycleScope
