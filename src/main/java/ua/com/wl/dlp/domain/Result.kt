/*
 * Holds an outcome as either a Success with a value or a Failure with a Throwable, and chains
 * steps on it without throwing. The map, flatMap and zip variants run their lambda only on
 * success; an Exception from the lambda becomes a Failure, and an existing Failure passes through
 * unchanged. The on… and peek callbacks run side effects and return the same result, unless the
 * callback itself throws, which yields a Failure. The suspend variants mirror the plain ones for
 * coroutines, and fold and getOrThrow unwrap the result.
 */
package ua.com.wl.dlp.domain

/**
 * With `out T`, a Failure (a Result<Nothing>) can serve as any Result<R>, so failure branches
 * return `this` unchanged.
 */
sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Failure(val throwable: Throwable) : Result<Nothing>()

    /**
     * A Failure rethrows its stored throwable; a Success holding null throws NullPointerException
     * from `!!`.
     */
    fun getOrThrow() : T = when (this) {
        is Success<T> -> value!!
        is Failure -> throw throwable
    }

    /** The value of a success, null on failure. */
    fun get(): T? = getOrNull()

    fun getOrNull() : T? {
        return if (this is Success<T>) this.value else null
    }

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success<T> -> {
            // Only Exception is caught, so an Error thrown by transform reaches the caller.
            try {
                Success(transform.invoke(this.value))
            } catch (e: Exception) {
                Failure(e)
            }
        }
        is Failure -> this
    }

    /**
     * The callback gets true for Success and false for Failure; a Success whose callback throws e
     * comes back as Failure(e).
     */
    inline fun peekState(peekState: (Boolean) -> Unit): Result<T> = try {
        peekState.invoke(this is Success<T>)

        this
    } catch (e: Exception) {
        Failure(e)
    }

    inline fun onFailure(onFailure: (Throwable) -> Unit): Result<T> = try {
        if (this is Failure) onFailure.invoke(this.throwable)

        this
    } catch (e: Exception) {
        Failure(e)
    }

    inline fun onSuccess(onSuccess: (T) -> Unit): Result<T> = try {
        if (this is Success<T>) onSuccess.invoke(this.value)

        this
    } catch (e: Exception) {
        Failure(e)
    }

    /**
     * The lambda's own Result is returned as it is, so a Failure it returns is kept, not wrapped
     * again.
     */
    suspend inline fun <R> flatMapSuspend(
        crossinline transformationSuspend: suspend (T) -> Result<R>
    ): Result<R> =
        when (this) {
            is Success<T> -> {
                try {
                    transformationSuspend.invoke(this.value)
                } catch (e: Exception) {
                    Failure(e)
                }
            }
            is Failure -> this
        }

    suspend inline fun <R> mapSuspend(
        crossinline transformationSuspend: suspend (T) -> R
    ): Result<R> =
        when (this) {
            is Success<T> -> {
                try {
                    Success(transformationSuspend.invoke(this.value))
                } catch (e: Exception) {
                    Failure(e)
                }
            }
            is Failure -> this
        }

    /**
     * Suspend form of peekState; onComplete builds on it by ignoring the Boolean.
     */
    suspend inline fun onEachSuspend(crossinline onEachSuspend: suspend (Boolean) -> Unit): Result<T> =
        try {
            onEachSuspend.invoke(this is Success<T>)

            this
        } catch (e: Exception) {
            Failure(e)
        }

    suspend inline fun onFailureSuspend(
        crossinline onFailureSuspend: suspend (Throwable) -> Unit
    ): Result<T> =
        try {
            if (this is Failure)onFailureSuspend.invoke(this.throwable)

            this
        } catch (e: Exception) {
            Failure(e)
        }

    suspend inline fun onSuccessSuspend(
        crossinline onSuccessSuspend: suspend (T) -> Unit
    ): Result<T> =
        try {
            if (this is Success<T>)onSuccessSuspend.invoke(this.value)

            this
        } catch (e: Exception) {
            Failure(e)
        }

    /** The value of [onSuccess] for a Success, of [onFailure] for a Failure. */
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R = when (this) {
        is Success<T> -> onSuccess(value)
        is Failure -> onFailure(throwable)
    }

    /**
     * Success(1).zipWith(Success(2)) { a, b -> a + b } gives Success(3). If both fail, this
     * result's Failure wins; if only the other fails, its Failure is returned.
     */
    suspend inline fun <S, R> zipWith(
        otherResult: Result<S>,
        crossinline zipBlock: suspend (T, S) -> R
    ): Result<R> = when (this) {
        is Success<T> -> when (otherResult) {
            is Success<S> -> {
                try {
                    Success(zipBlock.invoke(this.value, otherResult.value))
                } catch (e: Exception) {
                    Failure(e)
                }
            }
            is Failure -> otherResult
        }
        is Failure -> this
    }

    /** Runs [onComplete] whatever the outcome (as [onEachSuspend], without the outcome). */
    suspend inline fun onComplete(crossinline onComplete: suspend () -> Unit): Result<T> =
        onEachSuspend { onComplete() }

    /** Runs [onError] with a failure's throwable (as [onFailureSuspend]). */
    suspend inline fun onError(crossinline onError: suspend (Throwable) -> Unit): Result<T> =
        onFailureSuspend { onError(it) }
}
