/*
 * Shows a push notification in the push channel. It makes sure the channel exists, builds a tap
 * intent back to MainActivity with the push's extras, tries to fetch an optional picture and then
 * posts the notification. It blocks while the picture loads, so it belongs off the main thread.
 */
package ua.com.wl.presentation.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import io.uployal.tride.R
import kotlin.random.Random
import ua.com.wl.presentation.screens.main.MainActivity

private const val CHANNEL_ID = "push_notifications"

/**
 * Shows a push as a notification whose tap opens [MainActivity] with [intentBundle] as its extras
 * (the push type and ids that it routes by); the picture at [imageUrl], when it loads, is shown
 * expanded.
 */
fun Context.showPushNotification(title: String?, body: String?, intentBundle: Bundle, imageUrl: String?) {
    val manager = NotificationManagerCompat.from(this)
    // Creating a channel that already exists only updates its name, so calling this on every push
    // is harmless. The channel's high importance is fixed once the channel first exists.
    manager.createNotificationChannel(
        NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName(getString(R.string.push_notifications_channel))
            .build()
    )
    // One random number serves as both the notification id and the PendingIntent request code, so
    // each push gets its own notification and its own pending intent. With a shared request code,
    // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier push's tap.
    val id = Random.nextInt(Int.MAX_VALUE)
    // NEW_TASK is needed to start an activity from a context that is not an activity. CLEAR_TOP
    // brings a running MainActivity to the top and removes the activities above it.
    val intent = Intent(this, MainActivity::class.java)
        .putExtras(intentBundle)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // FLAG_IMMUTABLE is required for pending intents on newer Android versions.
    val tap = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_menu_item_notifications)
        .setContentTitle(title)
        .setContentText(body)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setContentIntent(tap)
        .setAutoCancel(true)
    // A loaded picture replaces the big-text style, since a notification keeps only one style, and
    // it also becomes the large icon.
    loadPicture(imageUrl)?.let { builder.setLargeIcon(it).setStyle(NotificationCompat.BigPictureStyle().bigPicture(it)) }
    try {
        manager.notify(id, builder.build())
    } catch (e: SecurityException) {
        // the consumer did not allow notifications
    }
}

/** The picture at [url], loaded on the messaging service's own thread; null when it fails. */
private fun Context.loadPicture(url: String?): Bitmap? = url?.let {
    // submit().get() blocks until Glide finishes. Any failure, including a bad address or a call
    // on the main thread (which Glide rejects), is caught and gives null.
    runCatching { Glide.with(this).asBitmap().load(it).submit().get() }.getOrNull()
}
