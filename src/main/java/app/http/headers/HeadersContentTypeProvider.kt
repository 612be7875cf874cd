/*
 * Parses the held response's Content-Type header into a MediaType on each call; toMediaTypeOrNull
 * gives null for a missing or malformed header.
 */
package app.http.headers

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

/**
 * 从响应头的 Content-Type 解析 MediaType，未声明时返回 null。
 */
class HeadersContentTypeProvider(
    private val holder: Response,
) : () -> MediaType? {

    override fun invoke(): MediaType? {
        val header = holder.headers["Content-Type"]
        return header?.toMediaTypeOrNull()
    }
}
