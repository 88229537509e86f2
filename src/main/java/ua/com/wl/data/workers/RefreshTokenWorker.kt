/*
 * Schedules and performs the periodic token refresh. enqueue registers one unique periodic request
 * that needs a connection. Each run calls the auth interactor's refresh, and a failure is classed
 * by the HTTP status wrapped inside the ApiException.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.AssistedFactory
import java.util.concurrent.TimeUnit
import ua.com.wl.core.di.dagger.factories.ChildWorkerFactory
import ua.com.wl.dlp.domain.Result as DomainResult
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import retrofit2.HttpException

/**
 * Renews the session's tokens with the stored refresh token before the access token runs out. A
 * refused refresh token ends this run as failed (a new sign-in brings new tokens); a network or
 * server error tries again later.
 */
class RefreshTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val authInteractor: AuthInteractor
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = when (val result = authInteractor.refreshToken()) {
        is DomainResult.Success -> Result.success()
        is DomainResult.Failure -> {
            // Only an HttpException with a 4xx code counts as refused. A null cause, an
            // IOException or a 5xx code gives retry. For example, a cause of HttpException 401
            // fails the run, while 503 retries it.
            val refused = (result.throwable as? ApiException)?.cause.let { it is HttpException && it.code() in 400..499 }
            // For periodic work, failure ends only this run, and the next period is still
            // scheduled.
            if (refused) Result.failure() else Result.retry()
        }
    }

    @AssistedFactory
    interface Factory : ChildWorkerFactory

    companion object {
        private const val WORK_NAME = "RefreshTokenWorker"

        /**
         * Queues the refresh every [REFRESH_HOURS] hours while online, the first one [REFRESH_HOURS]
         * after the session began; an existing queue is kept.
         */
        fun enqueue(context: Context) {
            // The initial delay equals the period, so the first refresh comes 12 hours after
            // enqueue rather than at once. The network constraint holds each run until the device
            // is connected.
            val request = PeriodicWorkRequestBuilder<RefreshTokenWorker>(REFRESH_HOURS, TimeUnit.HOURS)
                .setInitialDelay(REFRESH_HOURS, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // With KEEP, calling enqueue again while the work exists leaves the existing schedule
            // untouched. Repeated calls therefore do not push the next refresh back.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        /**
         * Used both as the period and as the initial delay.
         */
        const val REFRESH_HOURS = 12L
    }
}
