package ua.com.wl.core.extensions.widgets

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Handles clicks in [scope], one at a time: a click that comes while [action] still runs for the
 * previous one is dropped. The listener is removed when the scope ends.
 */
fun View.setOnClickListener(scope: CoroutineScope, action: suspend (View) -> Unit) {
    callbackFlow {
        setOnClickListener { trySend(it) }
        awaitClose { setOnClickListener(null) }
    }
        .buffer(Channel.RENDEZVOUS)
        .onEach { action(it) }
        .launchIn(scope)
}

/**
 * Runs [action] on a click, but not on a click that comes within [delayTime] ms of the last one
 * that ran it (a double tap opens one screen).
 */
fun View.onSafeClick(delayTime: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = android.os.SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= delayTime) {
            lastClick = now
            action(view)
        }
    }
}

/**
 * Calls [action] on a click, then ignores clicks for [delayTime] ms, so that a quick double tap
 * acts once; the wait runs in [lifecycleScope].
 */
fun View.setDebouncedClickListener(
    delayTime: Long = 500L,
    lifecycleScope: CoroutineScope,
    action: (View) -> Unit
) {
    var waiting = false
    setOnClickListener { view ->
        if (waiting) return@setOnClickListener
        waiting = true
        action(view)
        lifecycleScope.launch {
            kotlinx.coroutines.delay(delayTime)
            waiting = false
        }
    }
}

/** Runs [action] in [scope] on a click, dropping clicks that come while it still runs. */
fun View.onSafeClick(scope: CoroutineScope, action: suspend (View) -> Unit) = setOnClickListener(scope, action)

/**
 * Runs [action] on a click, then ignores clicks for [delayTime] ms (see
 * [setDebouncedClickListener]); the wait runs in [lifecycleScope] (a list row's).
 */
fun View.onSafeClick(delayTime: Long = 500L, lifecycleScope: CoroutineScope, action: (View) -> Unit) =
    setDebouncedClickListener(delayTime, lifecycleScope, action)
