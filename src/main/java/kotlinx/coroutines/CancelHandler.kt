package kotlinx.coroutines

/**
 * Handler that is invoked with the cause when a coroutine is cancelled.
 */
@PublishedApi
internal interface CancelHandler : NotCompleted {
    fun b(cause: Throwable?)

    /**
     * Wraps a plain lambda as a CancelHandler; b passes the cause, null included, straight to c.
     */
    class UserSupplied(
        @JvmField val c: (cause: Throwable?) -> Unit
    ) : CancelHandler {
        override fun b(cause: Throwable?) {
            c(cause)
        }

        override fun toString() = "CancelHandler.UserSupplied[${c.classSimpleName}@$hexAddress]"
    }
}
