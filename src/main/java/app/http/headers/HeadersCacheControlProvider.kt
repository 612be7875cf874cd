/*
 * Parses the Cache-Control directives from the held OkHttp response's headers each time it is
 * invoked.
 */
package app.http.headers

import okhttp3.CacheControl
import okhttp3.Response

/**
 * 从响应头中解析 CacheControl。
 */
class HeadersCacheControlProvider(
    private val holder: Response,
) : () -> CacheControl {

    override fun invoke(): CacheControl {
        return CacheControl.parse(holder.headers)
    }
}
