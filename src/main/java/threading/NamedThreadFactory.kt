package threading

import java.util.concurrent.ThreadFactory

/**
 * A factory to make threads with a given name and daemon flag.
 *
 * @param name a thread's name.
 * @param daemon whether the thread is a daemon.
 */
class NamedThreadFactory(
    val name: String,
    val daemon: Boolean
) : ThreadFactory {
    /**
     * Every thread from this factory gets the same name; daemon threads do not keep the JVM
     * running.
     */
    override fun newThread(runnable: Runnable?): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
