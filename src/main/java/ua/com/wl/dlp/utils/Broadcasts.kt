/*
 * Wraps Context.sendBroadcast with an action and a bundle of extras.
 */
package ua.com.wl.dlp.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Sends [action] with [data] as extras to this app's own receivers (the intent names the app's
 * package, so receivers registered as not exported get it and other apps do not).
 */
fun Context.sendBroadcast(action: String?, data: Bundle) {
    // putExtras copies the bundle's entries into the intent.
    sendBroadcast(Intent(action).setPackage(packageName).putExtras(data))
}
