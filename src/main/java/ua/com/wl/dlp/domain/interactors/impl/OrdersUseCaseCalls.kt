package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.db.DbRecordException

/**
 * [UseCase.callApi] under the names OrdersInteractorImpl gives its arguments: [exceptionBuilder]
 * makes the failure of an error response from its error type.
 */
suspend fun <T : Any> UseCase.callApi(
    apiCall: suspend () -> Response<T>,
    exceptionBuilder: (error: String, cause: HttpException) -> Throwable,
): Result<T?> = callApi(apiCall, exceptionBuilder)

/**
 * [select] when [exists] reports the row, as a Result (OrdersInteractorImpl's fetchOrder); a
 * missing row fails with DbRecordException.
 */
suspend fun <T> UseCase.callExists(
    exists: suspend () -> Boolean,
    select: suspend () -> T,
): Result<T?> =
    if (exists()) Result.Success(select()) else Result.Failure(DbRecordException("ENTITY_IS_NOT_EXISTS"))
