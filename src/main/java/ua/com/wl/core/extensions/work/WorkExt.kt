/*
 * Enqueues one-time background work under a unique name through WorkManager.
 */
package ua.com.wl.core.extensions.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/** Queues [request] as the one work of [uniqueWorkName]; a queued or running one is replaced. */
fun Context.enqueueUniqueWork(uniqueWorkName: String, request: OneTimeWorkRequest) {
    // REPLACE cancels unfinished work of the same name before queuing this request.
    WorkManager.getInstance(this).enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
}
