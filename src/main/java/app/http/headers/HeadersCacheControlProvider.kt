package app.http.headers

import okhttp3.CacheControl

/**
 * 从响应头中解析 CacheControl。
 */
class HeadersCacheControlProvider(
    private val holder: HttpHeadersHolder,
) : () -> CacheControl {

    /**
     * Parsed anew on every call; headers without cache directives yield default CacheControl.
     */
    override fun invoke(): CacheControl {
        return CacheControl.parse(holder.headers)
    }
}
