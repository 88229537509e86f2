/*
 * Checks its input, fetches the stored access token and passes it to the device-info update. It
 * then maps the outcome to a WorkManager result: success only on an OK reply, retry only when the
 * failure wraps an I/O error, and failure otherwise.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import ua.com.wl.core.di.dagger.factories.ChildWorkerFactory
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.Result as DomainResult
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * Sends the device's new Firebase token to the server (queued by NotificationsService), for the
 * signed-in consumer. A network error tries again later; no session, a token that isn't there or
 * a refused call ends the run as failed.
 */
class FirebaseTokenDeliveryWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val authDataStore: AuthDataStore,
    private val consumerInteractor: ConsumerInteractor
) : CoroutineWorker(appContext, workerParams) {

    /** Made by the app's worker factory, which hands in the auth store and the interactor. */
    interface Factory : ChildWorkerFactory

    override suspend fun doWork(): Result {
        // A run queued without the key ends at once, before any store or network access.
        if (inputData.getString(KEY_FIREBASE_TOKEN) == null) return Result.failure()
        // With no stored access token the run fails, so WorkManager does not repeat it.
        val accessToken = authDataStore.getAccessToken() ?: return Result.failure()
        // A Success whose value is null or not OK still fails. Only an ApiException whose cause is
        // an IOException, such as a dropped connection, is retried with WorkManager's backoff.
        return when (val result = consumerInteractor.updateDeviceInfo(accessToken)) {
            is DomainResult.Success -> if (result.value?.isOk() == true) Result.success() else Result.failure()
            is DomainResult.Failure ->
                if ((result.throwable as? ApiException)?.cause is IOException) Result.retry() else Result.failure()
        }
    }

    private companion object {
        /** The input key that NotificationsService puts the token under. */
        const val KEY_FIREBASE_TOKEN = "firebase_token"
    }
}
