package unnamed

import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the API requests (those for the built-in host) to the base URL set at run time: the system
 * property "pokerrecorder.api.base_url", else the built-in base URL. Requests to other hosts pass
 * unchanged.
 */
class RuntimeBaseUrlInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = baseUrl().toHttpUrlOrNull()
        val default = DEFAULT_BASE_URL.toHttpUrlOrNull()
        val url = request.url
        if (target == null || default == null || url.host != default.host ||
            (url.scheme == target.scheme && url.host == target.host && url.port == target.port)
        ) {
            return chain.proceed(request)
        }
        val newUrl = url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://api.service.example"
        const val BASE_URL_PROPERTY = "pokerrecorder.api.base_url"

        @JvmStatic
        fun baseUrl(): String =
            System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
    }
}
