package ua.com.wl.archetype.core.executors

import java.util.concurrent.Executor
import java.util.concurrent.ThreadFactory

interface ThreadExecutor : Executor {

    class DefaultWorker : ThreadExecutor {
        override fun execute(command: Runnable?) {
            // Only a null task is accepted; any other task fails.
            if (command != null) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Names threads "android_0", "android_1" and so on, in creation order.
     */
    class JobThreadFactory : ThreadFactory {
        private var threadNumber: Int = 0

        /**
         * The counter is read, then incremented, so the first thread gets 0.
         */
        override fun newThread(runnable: Runnable?): Thread =
            Thread(runnable, "android_" + threadNumber++)
    }
}
