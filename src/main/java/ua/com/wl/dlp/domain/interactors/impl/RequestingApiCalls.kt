package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase

/**
 * [UseCase.callApi] for an answer in the envelope: its "results"; [onError] (when given) makes the
 * failure from the error body's type.
 */
suspend fun <T : Any> UseCase.callRequestingApi(
    apiCall: suspend () -> Response<DataResponse<T>>,
    onError: ((error: String, cause: HttpException) -> Throwable)?
): Result<T?> = callApi(apiCall, onError).map { it?.payload }

/** [action] where [check] holds, else a DbRecordException, as [UseCase.callExists]. */
suspend fun <T : Any> UseCase.executeIf(check: suspend () -> Boolean, action: suspend () -> T): T =
    callExists(check, action)

/** The value of a call's [Result], or its failure thrown. */
suspend fun <T : Any> UseCase.execute(call: suspend () -> Result<T?>): T =
    callUnsafeSelect { call().getOrThrow() }
