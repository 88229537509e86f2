/*
 * Receives consumer broadcasts and reacts to two actions, matched by string; any other action is
 * ignored.
 */
package ua.com.wl.presentation.receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ua.com.wl.data.workers.ConsumerSyncWorker

/**
 * Hears the app's consumer broadcasts while the activity that registered it lives: a new bonus
 * balance redraws that activity's toolbar menu, which shows the balance; a changed profile is
 * loaded again from the server.
 */
class ConsumerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // For a receiver registered by an activity, context is that activity; any other context
        // skips the menu redraw.
        when (intent.action) {
            "ua.com.wl.dlp.BONUSES_BALANCE" -> (context as? Activity)?.invalidateOptionsMenu()
            "ua.com.wl.dlp.CONSUMER_PROFILE" ->
                ConsumerSyncWorker.enqueue(context.applicationContext, ConsumerSyncWorker.WorkStep.PROFILE_DATA_SYNC)
        }
    }
}
