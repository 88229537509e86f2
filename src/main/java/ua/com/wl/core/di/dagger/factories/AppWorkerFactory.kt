/*
 * Lets WorkManager build workers through dependency injection: createWorker finds the entry whose
 * class matches the requested name and asks that entry's ChildWorkerFactory for the worker,
 * passing WorkManager's context and parameters straight through.
 */
package ua.com.wl.core.di.dagger.factories

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Creates each worker through the assisted factory bound to its class (the ListenableWorkerKey
 * map); a worker class that is not bound is left to WorkManager's default factory.
 */
class AppWorkerFactory(
    private val factories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    /**
     * The scan compares Class.name, so workerClassName must be the fully qualified class name; no
     * matching entry gives null.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        factories.entries.firstOrNull { it.key.name == workerClassName }
            ?.value?.get()?.create(appContext, workerParameters)
}

/** What each worker's assisted Factory does: make the worker for WorkManager's parameters. */
interface ChildWorkerFactory {
    fun create(appContext: Context, workerParams: WorkerParameters): ListenableWorker
}
