package ua.com.wl.core.extensions.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext

/** The coroutine context of the fragment's lifecycle: work in it ends with the fragment. */
fun lifecycleContextOf(fragment: Fragment): CoroutineContext = fragment.lifecycleScope.coroutineContext

/** The scope of the fragment's view: work in it ends when the view is destroyed. */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope
