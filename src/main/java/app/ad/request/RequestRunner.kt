/*
 * Turns one ad server call into a RequestResult. A successful answer carries its data; any other
 * answer, or a thrown exception, carries a code and a message.
 */
package app.ad.request

import app.network.error.ApiErrorMapper
import com.hncj.android.ad.network.ApiResponse

/** What one request to the ad server gives: its data, or the error. */
sealed class RequestResult

class RequestSuccess(val data: Any?) : RequestResult() {
    val value: Any? get() = data
}

class RequestFailure(val error: RequestError) : RequestResult()

class RequestError(val code: Int, val message: String?)

object RequestRunner {
    /**
     * Runs the request; an answer with another code than success is a failure, and so is a thrown
     * error, as ApiErrorMapper maps it.
     */
    suspend fun execute(request: suspend () -> ApiResponse<*>): RequestResult = try {
        val response = request()
        // Only the success code counts; for example, an answer with code 500 becomes
        // RequestFailure(RequestError(500, msg)), and its data is dropped.
        if (response.code == ApiResponse.SUCCESS) RequestSuccess(response.data)
        else RequestFailure(RequestError(response.code, response.msg))
    } catch (e: Exception) {
        // Any thrown Exception is caught and mapped to a code and a message, while Errors still
        // propagate.
        val info = ApiErrorMapper().mapException(e).error
        RequestFailure(RequestError(info.code, info.message))
    }
}

/** RequestRunner.execute under the name the interstitial loader calls. */
suspend fun safeCall(request: suspend () -> ApiResponse<*>) = RequestRunner.execute(request)
