package app.network.error

import com.google.gson.Gson
import com.hncj.android.repository.network.api.ApiResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class ApiErrorMapper : KoinComponent {
    private val gson by inject<Gson>()
    private val tokenStore by inject<TokenStore>()
    private val revenueCat by inject<RevenueCatSubscriptionManger>()

    suspend fun mapException(throwable: Throwable): ApiErrorResult {
        ApiErrorLog.e("Network", throwable)
        return when (throwable) {
            is HttpException -> {
                val code = throwable.code()
                when (code) {
                    403 -> {
                        // On 403 the token store is told first, then the refusal is the result.
                        tokenStore.handleForbidden()
                        ApiErrorResult(ErrorInfo(code, throwable.message))
                    }

                    else -> {
                        val errorBody = throwable.response()?.errorBody()
                        if (errorBody != null) {
                            // The error body is parsed as ApiResponse to keep the server's own
                            // code and message. A null or failed parse falls back to -100.
                            runCatching { gson.fromJson(errorBody.charStream(), ApiResponse::class.java) }.getOrNull()
                                ?.let {
                                    ApiErrorResult(ErrorInfo(it.code, it.msg))
                                } ?: ApiErrorResult(ErrorInfo(-100, throwable.message))
                        } else {
                            ApiErrorResult(ErrorInfo(-100, throwable.message))
                        }
                    }
                }

            }

            else -> {
                // Non-HTTP failures always map to -100 with the exception message.
                ApiErrorResult(ErrorInfo(-100, throwable.message))
            }
        }
    }


}
