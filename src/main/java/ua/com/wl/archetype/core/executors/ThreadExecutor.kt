package ua.com.wl.archetype.core.executors

import java.util.concurrent.Executor
import java.util.concurrent.ThreadFactory

interface ThreadExecutor : Executor {

    class DefaultWorker : ThreadExecutor {
        override fun execute(command: Runnable?) {
            // A null task is rejected; any other task runs on the calling thread.
            if (command == null) {
                throw NullPointerException()
            }
            command.run()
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
