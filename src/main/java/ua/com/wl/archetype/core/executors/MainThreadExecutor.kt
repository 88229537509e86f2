/*
 * Runs tasks on the Android main thread and ignores null tasks; one shared instance is exposed
 * through the companion object.
 */
package ua.com.wl.archetype.core.executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {

    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable?) {
        if (runnable == null) {
            return
        }

        // On the main thread a task runs inline, otherwise it waits in the main looper's queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

    companion object {
        val instance = MainThreadExecutor()
    }
}
