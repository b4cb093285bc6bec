package backend

import android.os.Looper
import com.velvitix.pokerrecorder.PokerRecorderApplication
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import unnamed.RuntimeBaseUrlInterceptor

/** Coming back to the foreground (ProcessLifecycleOwner's ON_START) refreshes the common config and the user's tasks. */
@RunWith(RobolectricTestRunner::class)
class ForegroundRefreshTest {
    private val phone = "13800138000"
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) { calls += record.message }
        override fun flush() {}; override fun close() {}
    }
    private lateinit var backend: BackendServer
    private lateinit var server: com.sun.net.httpserver.HttpServer

    @Before
    fun start() {
        backend = BackendServer(Files.createTempDirectory("backend"), Paths.get("stubs/backend/data"), "test-key")
        server = backend.start(0)
        BackendServer.LOG.addHandler(logHandler)
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        BackendServer.LOG.removeHandler(logHandler)
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        server.stop(0)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aBackgroundAndForegroundCycleRefreshesCommonConfigAndTasks() {
        AppLauncher.start()
        val screen = AppLauncher.opened
        // The user signs in by SMS (the saved session's key goes to the key store the launcher registered).
        val auth = (RuntimeEnvironment.getApplication() as PokerRecorderApplication).authManager
        runBlocking(Dispatchers.IO) { auth.sendSmsCode(phone); auth.loginWithSms(phone, backend.state.smsCodes[phone]!!["code"] as String) }
        idle(500)
        Thread.sleep(20_000) // the app fetches the tasks at most once in 20 s, and it just did after the login

        screen.pause().stop() // the user leaves the app
        idle(1_000) // ProcessLifecycleOwner reports ON_STOP 700 ms after the last activity stops
        calls.clear()
        screen.restart().resume() // and comes back
        for (i in 0 until 100) {
            if (calls.any { it.startsWith("GET /api/v1/common-config ") } && calls.any { it.startsWith("POST /api/v1/task/get ") }) break
            Thread.sleep(100); idle(100)
        }
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /api/v1/common-config -> 200") })
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /api/v1/task/get -> 200") })
    }
}
