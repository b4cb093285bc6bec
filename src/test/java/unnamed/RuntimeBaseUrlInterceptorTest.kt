package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Only calls to the built-in API host are sent to the run-time base URL. */
class RuntimeBaseUrlInterceptorTest {
    private val sent = mutableListOf<String>()
    private val client = OkHttpClient.Builder()
        .addInterceptor(RuntimeBaseUrlInterceptor())
        .addInterceptor(Interceptor { chain ->
            sent += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        })
        .build()

    private fun call(url: String) = client.newCall(Request.Builder().url(url).build()).execute().close()

    @After
    fun clear() {
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
    }

    @Test
    fun redirectsOnlyTheApiHostKeepingPathAndQuery() {
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://10.0.2.2:8080")
        call("https://api.service.example/api/v1/config/show-card?supports_dynamic_show_cards=true")
        call("https://cdn.app.example/qr.png")
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, " ")
        call("https://api.service.example/api/v1/sts")
        assertEquals(
            listOf(
                "http://10.0.2.2:8080/api/v1/config/show-card?supports_dynamic_show_cards=true",
                "https://cdn.app.example/qr.png",
                "https://api.service.example/api/v1/sts",
            ),
            sent,
        )
    }
}
