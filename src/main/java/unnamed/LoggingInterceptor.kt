package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request's method and URL, and the response code and time taken. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNs = System.nanoTime()
        AppLogger.debug("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        AppLogger.debug("<-- ${response.code} ${request.url} (${tookMs}ms)")
        return response
    }
}
