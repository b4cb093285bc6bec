package backend

import com.google.gson.GsonBuilder
import com.velvitix.pokerrecorder.network.api.AuthApiService
import com.velvitix.pokerrecorder.network.model.ApiResponseTypeAdapterFactory
import com.velvitix.pokerrecorder.network.model.auth.SendSmsCodeRequest
import com.velvitix.pokerrecorder.network.model.auth.SmsLoginRequest
import java.nio.file.Files
import java.nio.file.Paths
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.RuntimeBaseUrlInterceptor

/** The replacement backend answered through the app's own Retrofit interface, Gson setup and base-URL setting. */
class BackendServerTest {
    private val codes = mutableListOf<String>()
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) {
            Regex("SMS code for \\d+: (\\d{4})").find(record.message)?.let { codes += it.groupValues[1] }
        }
        override fun flush() {}
        override fun close() {}
    }
    private lateinit var backend: BackendServer
    private lateinit var server: com.sun.net.httpserver.HttpServer
    private lateinit var api: AuthApiService
    private val http = OkHttpClient.Builder().addInterceptor(RuntimeBaseUrlInterceptor()).build()

    @Before
    fun start() {
        backend = BackendServer(Files.createTempDirectory("backend"), Paths.get("stubs/backend/data"), "test-key")
        server = backend.start(0)
        // BackendServer.LOG is reached through the class, so it outlives this test instance;
        // stop() removes the handler, or later tests would keep feeding this list.
        BackendServer.LOG.addHandler(logHandler)
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        // Registers ApiResponseTypeAdapterFactory as the app does, so the body() results below
        // parse into the code and data fields the assertions read.
        val gson = GsonBuilder().setLenient().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
            .registerTypeAdapterFactory(ApiResponseTypeAdapterFactory()).create()
        // The app's own host: the runtime base-URL interceptor sends the calls to the server named by the setting.
        api = Retrofit.Builder().baseUrl(RuntimeBaseUrlInterceptor.DEFAULT_BASE_URL).client(http)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(AuthApiService::class.java)
    }

    @After
    fun stop() {
        BackendServer.LOG.removeHandler(logHandler)
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        server.stop(0)
    }

    private fun subscriptionStatus(token: String?): Int {
        // The interceptor on http sends this call to the server in BASE_URL_PROPERTY, as it does
        // for the Retrofit calls.
        val request = Request.Builder().url("https://api.service.example/api/v1/vip/subscription")
        if (token != null) request.header("Authorization", "Bearer $token")
        return http.newCall(request.build()).execute().use { it.code }
    }

    @Test
    fun smsLoginIssuesATokenOnlyForTheSentCode() = runBlocking {
        assertEquals(200000, api.sendSmsCode(SendSmsCodeRequest("13800138000")).body()!!.code)
        // An immediate second send to the same number is refused with 400103, and a malformed
        // number with 400000; neither logs a code, which codes.single() below relies on.
        assertEquals(400103, api.sendSmsCode(SendSmsCodeRequest("13800138000")).body()!!.code)
        assertEquals(400000, api.sendSmsCode(SendSmsCodeRequest("12345")).body()!!.code)
        // Picks whichever of "0000" and "1111" differs from the sent code, so the wrong guess
        // never matches by chance.
        val wrong = if (codes.single() == "0000") "1111" else "0000"
        assertEquals(400100, api.smsLogin(SmsLoginRequest("13800138000", wrong)).body()!!.code)

        val login = api.smsLogin(SmsLoginRequest("13800138000", codes.single())).body()!!
        assertEquals(200000, login.code)
        assertTrue(login.data!!.isNewUser)
        assertFalse(login.data!!.subscription!!.hasActive)
        // A code is good for one login.
        assertEquals(400100, api.smsLogin(SmsLoginRequest("13800138000", codes.single())).body()!!.code)
    }

    @Test
    fun callsWithoutAValidSessionAreRefused() = runBlocking {
        assertEquals(401, subscriptionStatus(null))
        assertEquals(401, subscriptionStatus("unknown"))
        api.sendSmsCode(SendSmsCodeRequest("13900139000"))
        val older = api.smsLogin(SmsLoginRequest("13900139000", codes.last())).body()!!.data!!.token
        assertEquals(200, subscriptionStatus(older))
        // A later login elsewhere replaces the session: the older token is answered "logged in on another device".
        backend.state.smsCodes.clear()
        api.sendSmsCode(SendSmsCodeRequest("13900139000"))
        val newer = api.smsLogin(SmsLoginRequest("13900139000", codes.last())).body()!!.data!!.token
        assertEquals(403, subscriptionStatus(older))
        assertEquals(200, subscriptionStatus(newer))
    }
}
