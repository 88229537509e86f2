/*
 * Turns Retrofit calls and Room database operations into Result values or domain exceptions. API
 * calls give Result.Success with a possibly null body, or Result.Failure holding an ApiException
 * or a mapped error. The database helpers throw DbRecordException or DbQueryException when a check
 * fails or a row count is zero. callQuery runs a query, inside a Room transaction when a database
 * is given, and wraps any exception in a DatabaseException failure.
 */
package ua.com.wl.dlp.domain

import android.database.SQLException
import androidx.room.withTransaction
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.db.DatabaseException
import ua.com.wl.dlp.domain.exceptions.db.DbQueryException
import ua.com.wl.dlp.domain.exceptions.db.DbRecordException
import ua.com.wl.dlp.domain.exceptions.db.SqLiteQueryException

/**
 * Open so that concrete use cases can inherit these helpers; errorsMapper is read only by callApi.
 */
open class UseCase(
    private val errorsMapper: ErrorsMapper,
) {

    suspend fun <T : Any> callApi(
        apiCall: suspend () -> Response<T>,
        onError: ((error: String, cause: HttpException) -> Throwable)? = null,
    ): Result<T?> {
        return try {
            val result = apiCall()
            if (result.isSuccessful) {
                // body() is nullable, so a successful response with no body gives Success(null),
                // hence the Result<T?> type.
                Result.Success(result.body())
            } else {
                Result.Failure(
                    if (onError == null) {
                        ApiException(cause = HttpException(result))
                    } else {
                        // When onError is given, errorsMapper builds the failure value from the
                        // response instead of the default HttpException.
                        errorsMapper.mapResponseError(response = result, functor = onError)
                    }
                )
            }
        } catch (e: Exception) {
            // Inside the try are both apiCall and errorsMapper, so an exception from either
            // becomes an ApiException failure.
            Result.Failure(ApiException(cause = e))
        }
    }

    /** [callApi] without an error mapper, for a call written as a trailing lambda. */
    suspend fun <T : Any> callApi(apiCall: suspend () -> Response<T>): Result<T?> = callApi(apiCall, null)

    suspend fun <T : Any> callExists(
        check: suspend () -> Boolean,
        action: suspend () -> T,
    ): T {
        return if (check()) {
            action()
        } else {
            throw DbRecordException("ENTITY_IS_NOT_EXISTS")
        }
    }

    /**
     * checkFirs runs only after check returns true, and a failure of either gives the same
     * message, so a caller cannot tell which check failed.
     */
    suspend fun <T : Any> callExists(
        check: suspend () -> Boolean,
        checkFirs: suspend () -> Boolean,
        action: suspend () -> T,
    ): T {
        return if (check()) {
            if (checkFirs()) action()
            else throw DbRecordException("ENTITY_IS_NOT_EXISTS")
        } else {
            throw DbRecordException("ENTITY_IS_NOT_EXISTS")
        }
    }

    suspend fun <T : Any> callUnsafeSelect(
        select: suspend () -> T?,
    ): T {
        // A null from select becomes a DbQueryException; any non-null value is returned as is.
        return select() ?: throw DbQueryException(errorMessage = "SELECT_QUERY_ERROR")
    }

    suspend fun callDelete(
        strict: Boolean,
        delete: suspend () -> Int,
    ) {
        val result = delete()
        // A count of zero throws either way; strict only picks the type, e.g. strict=true with 0
        // gives DbRecordException. Any positive count passes.
        when {
            strict && result == 0 ->
                throw DbRecordException("ENTITY_IS_NOT_EXISTS_ANYMORE")

            result == 0 ->
                throw DbQueryException(errorMessage = "DELETE_QUERY_ERROR")
        }
    }

    suspend fun callUpdate(
        strict: Boolean,
        update: suspend () -> Int,
    ) {
        val result = update()
        // When strict is false, zero updated rows are accepted silently.
        when {
            result == 0 && strict ->
                throw DbQueryException(errorMessage = "UPDATE_QUERY_ERROR")
        }
    }

    suspend fun callUpsert(upsert: suspend () -> Long) {
        // Only exactly 0 throws; every other value, including a negative one, passes.
        if (upsert() == 0L) throw DbQueryException(errorMessage = "UPSERT_QUERY_ERROR")
    }

    suspend fun <T> trySql(action: suspend () -> T): T {
        return try {
            action()
        } catch (e: Exception) {
            // Only SQLException is translated; every other exception is rethrown unchanged.
            when (e) {
                is SQLException ->
                    throw SqLiteQueryException()

                else ->
                    throw e
            }
        }
    }

    companion object {

        suspend fun <T> callQuery(
            database: UployalDatabase?,
            query: suspend () -> T,
        ): Result<T> {
            return when (database) {
                // With no database the query runs with no transaction around it.
                null ->
                    invokeQuery { query() }
                else ->
                    invokeQuery {
                        // If query throws, withTransaction rolls the transaction back and the
                        // exception then reaches invokeQuery.
                        database.withTransaction { query() }
                    }
            }
        }

        /**
         * Inline, so the suspending lambdas passed in from callQuery can be invoked within it.
         */
        private suspend inline fun <T : Any?> invokeQuery(
            query: () -> T,
        ): Result<T> {
            return try {
                Result.Success(query())
            } catch (e: Exception) {
                Result.Failure(DatabaseException(cause = e))
            }
        }
    }
}
