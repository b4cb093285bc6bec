/*
 * Converts between the app's HTTP types and OkHttp's. buildRequest copies a RequestSpec's URL,
 * method and headers onto an OkHttp Request. toHttpResponse wraps an OkHttp Response with
 * lowercased, grouped headers and an unread body source. The two methods share no state and can be
 * called in any order.
 */
package unnamed

import java.util.Locale

import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

object HttpMessageConverter {

    /**
     * 构建请求
     */
    suspend fun buildRequest(request: RequestSpec): Request {
        // The body passed to method() is null, so OkHttp makes method() throw for methods that
        // require a body, such as POST.
        val requestBuilder = Request.Builder()

        // 设置 URL
        requestBuilder.url(request.url)

        // 设置请求方法（不携带请求体）
        requestBuilder.method(request.method, null)

        // 设置请求头
        val headersBuilder = Headers.Builder()
        // Each value of a multi-valued header becomes its own header line, and addUnsafeNonAscii
        // accepts non-ASCII values instead of rejecting them.
        request.headers.map.forEach { (name, values) ->
            values.forEach { value ->
                headersBuilder.addUnsafeNonAscii(name, value)
            }
        }
        requestBuilder.headers(headersBuilder.build())

        return requestBuilder.build()
    }

    /**
     * 转换为内部响应格式
     */
    fun toHttpResponse(response: Response): HttpResponse {
        // 构建响应头 Map
        val headersMap = mutableMapOf<String, MutableList<String>>()
        // Names are lowercased so that, for example, Content-Type and content-type land in one
        // list in arrival order.
        response.headers.forEach { (name, value) ->
            val lowerName = name.lowercase(Locale.ROOT)
            headersMap.getOrPut(lowerName) { mutableListOf() }.add(value)
        }

        val headers = CachedHeaders(MapUtils.toHeaderMap(headersMap))

        // 构建响应体
        val responseBody = response.body
        // The body is wrapped only when present, and its source is not read here, so the bytes are
        // still unconsumed when the caller gets them.
        val source = responseBody?.source()
        val body = if (responseBody != null && source != null) {
            ResponseBodySource(source = source)
        } else {
            null
        }

        return HttpResponse(
            code = response.code,
            sentRequestAtMillis = response.sentRequestAtMillis,
            receivedResponseAtMillis = response.receivedResponseAtMillis,
            headers = headers,
            body = body,
            originalResponse = response
        )
    }
}
