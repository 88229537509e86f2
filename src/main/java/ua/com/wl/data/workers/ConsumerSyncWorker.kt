/*
 * Runs a background profile reload through WorkManager. enqueue writes the chosen step's name into
 * the input data under one key and queues unique work named after that step. doWork reads the name
 * back, maps it to a step and reloads the profile, then turns the domain result into success or
 * failure.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import ua.com.wl.core.di.dagger.factories.ChildWorkerFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.Result as DomainResult

/**
 * Brings the consumer's data up to date in the background; each run does the step it was queued
 * with.
 */
class ConsumerSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    private val consumerInteractor: ConsumerInteractor,
    private val businessDataStore: BusinessDataStore
) : CoroutineWorker(appContext, workerParams) {

    /** Made by the app's worker factory, which hands in the interactors. */
    interface Factory : ChildWorkerFactory

    enum class WorkStep {
        /** The server says the profile changed. */
        PROFILE_DATA_SYNC,

        /** Another shop became the current one; the profile's balance and counters follow it. */
        CURRENT_SHOP_DATA_SYNC
    }

    override suspend fun doWork(): Result {
        // Needs the input that enqueue writes. A missing key or a name that is not a WorkStep
        // throws here instead of returning a result.
        val result = when (WorkStep.valueOf(inputData.getString(KEY_WORK_STEP)!!)) {
            // Both steps end in the same profile reload.
            WorkStep.PROFILE_DATA_SYNC, WorkStep.CURRENT_SHOP_DATA_SYNC -> consumerInteractor.loadProfile()
        }
        // A failure is final: WorkManager does not retry this run.
        return if (result is DomainResult.Success) Result.success() else Result.failure()
    }

    companion object {
        private const val KEY_WORK_STEP = "work_step"

        /** Queues [step]; a queued or running run of the same step is replaced by this one. */
        fun enqueue(context: Context, step: WorkStep) {
            val request = OneTimeWorkRequestBuilder<ConsumerSyncWorker>()
                .setInputData(workDataOf(KEY_WORK_STEP to step.name))
                .build()
            // The unique name is per step. Queuing PROFILE_DATA_SYNC twice cancels the first, but
            // the two different steps can run side by side.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("ConsumerSyncWorker.${step.name}", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
