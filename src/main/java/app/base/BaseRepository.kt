/*
 * Turns a network call into one of four ApiResponse outcomes. executeHttp runs the request.
 * handleResponse turns server failures into ApiFailedResponse. wrapData turns null or empty-list
 * data into ApiEmptyResponse. Thrown errors become ApiErrorResponse after their stack trace is
 * printed.
 */
package app.base

import com.prirarex.rainbowstone.retrofit.ApiEmptyResponse
import com.prirarex.rainbowstone.retrofit.ApiErrorResponse
import com.prirarex.rainbowstone.retrofit.ApiFailedResponse
import com.prirarex.rainbowstone.retrofit.ApiResponse
import com.prirarex.rainbowstone.retrofit.ApiSuccessResponse
import com.prirarex.rainbowstone.retrofit.handlingApiExceptions
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {

	// Only the request itself is guarded; errors while handling the response propagate
	protected suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
		// runCatching catches every Throwable from block and turns it into ApiErrorResponse;
		// cancellation is rethrown.
		runCatching { block() }
			.onSuccess { return handleResponse(it) }
			.onFailure {
				if (it is CancellationException) throw it
				return wrapError(it)
			}
		// Both callbacks above leave the function, so this line only satisfies the return type.
		return ApiEmptyResponse()
	}

	protected fun <T> wrapData(resp: ApiResponse<T>): ApiResponse<T> {
		val data = resp.data
		// Example: emptyList() gives ApiEmptyResponse, while a non-empty list or any non-null
		// non-list value gives ApiSuccessResponse.
		return if (data != null && (data !is List<*> || data.isNotEmpty()))
			ApiSuccessResponse(data)
		else ApiEmptyResponse()
	}

	protected fun <T> wrapError(e: Throwable): ApiErrorResponse<T> {
		e.printStackTrace()
		return ApiErrorResponse(e)
	}

	private fun <T> handleResponse(resp: ApiResponse<T>):ApiResponse<T>{
		return if (resp.isSuccess) wrapData(resp)
		else {
			// handlingApiExceptions is called for its side effect before the failure is returned.
			handlingApiExceptions(resp.code, resp.msg)
			ApiFailedResponse(resp.code, resp.msg)
		}
	}
}
