/*
 * Turns a failed Retrofit response into a Throwable. The error body is read as JSON into ApiError;
 * when that works, the caller's functor builds the exception from the error type and an
 * HttpException made from the same response. If the body is missing, empty or unparsable, a
 * CoreRuntimeException is returned instead. Reading the body consumes it, so it cannot be read
 * again after this call.
 */
package ua.com.wl.dlp.data.api.errors

import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException

class ErrorsMapper(private val gson: Gson) {

  fun mapResponseError(
      response: Response<*>,
      functor: (String, HttpException) -> Throwable
  ): Throwable {
    // The HttpException is built before the body is read, so it carries the status and message but
    // not the error content.
    val error = HttpException(response)
    var responseError: ApiError? = null
    try {
      responseError =
          gson.fromJson(
              response.errorBody()?.string(),
              ApiError::class.java
          )
    } catch (e: Exception) {
      // an unreadable error body falls through to the generic exception below
    }
    // For a null or empty body, Gson returns null without throwing, so that case also ends at the
    // fallback exception.
    return responseError?.run {
      functor.invoke(getType(), error)
    } ?: CoreRuntimeException("${ErrorsMapper::class.java.name}: could not unmarshall response error body")
  }
}
