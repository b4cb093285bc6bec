/*
 * OkHttp interceptor that reads the header map from the store afresh for each request and, when
 * the map holds entries, copies them onto a rebuilt request before passing it on.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the current attribution headers (AttributionHeaders) to every request. */
class AttributionInterceptor(private val attributionHeaderStore: AttributionHeaders) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        @Suppress("UNCHECKED_CAST")
        val headers = attributionHeaderStore.headers.get() as Map<String, String>
        // An empty map sends the original request as is, with no rebuild.
        if (headers.isEmpty()) return chain.proceed(request)
        val builder = request.newBuilder()
        for ((name, value) in headers) {
            // header() replaces any earlier value under the same name instead of adding a second
            // one.
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
