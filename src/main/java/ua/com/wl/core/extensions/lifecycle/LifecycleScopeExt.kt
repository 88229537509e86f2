package ua.com.wl.core.extensions.lifecycle

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope

/** The owner's lifecycle scope: work in it ends when the owner is destroyed. */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = ownerLifecycleScope
