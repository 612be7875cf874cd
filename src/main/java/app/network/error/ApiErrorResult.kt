/*
 * Pairs an error code with its message, and logs throwables at error level under a tag with their
 * stack trace.
 */
package app.network.error

import android.util.Log

/** A failed API call as the app shows it: the server's code and message. */
class ErrorInfo(val code: Int, val message: String?)

class ApiErrorResult(val error: ErrorInfo)

/** The error log of the API calls. */
object ApiErrorLog {
    @JvmStatic
    fun e(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }
}
