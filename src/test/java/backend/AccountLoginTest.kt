package backend

import android.os.Looper
import com.velvitix.pokerrecorder.PokerRecorderApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import unnamed.AuthFlowSignal
import unnamed.FakeAndroidKeyStore
import unnamed.InvalidCodeException
import unnamed.RuntimeBaseUrlInterceptor
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.Security

/** Phone login by SMS code, 401 handling and account deletion through the AuthManager of the started app (its Hilt graph and network stack). */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    private val phone = "13800138000"
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = stopBackend()

    /** The code the backend sent to [phone] (kept in its state, as its log shows it). */
    private fun sentCode() = backend.state.smsCodes[phone]!!["code"] as String

    private fun login() = login(backend, phone)

    @Test
    fun smsCodeLogsTheUserInAndLogoutClearsIt() {
        assertFalse(auth.isLoggedIn())
        assertTrue(call { auth.sendSmsCode(phone) }.success)

        val result = call { auth.loginWithSms(phone, sentCode()) }
        assertTrue(result.success)
        assertEquals(phone, auth.currentUser.value!!.phone)
        assertEquals(result.userInfo, auth.currentUser.value)
        assertTrue(auth.isLoggedIn())
        // The session the app keeps is the one the backend issued, and the saved user is the one logged in.
        assertEquals(phone, backend.state.sessions[result.token])
        assertEquals(result.userInfo!!.userId, call { auth.userPreferences.getCurrentUser() }!!.userId)

        auth.logout2()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(auth.currentUser.value)
        assertFalse(auth.isLoggedIn())
        assertNull(call { auth.userPreferences.getCurrentUser() })
    }

    @Test
    fun aDeviceWhoseModelNameIsNotAsciiGetsItsSmsCode() {
        ShadowBuild.setModel("红米 K70")
        assertTrue(call { auth.sendSmsCode(phone) }.success)
        assertTrue(sentCode().isNotEmpty())
    }

    @Test
    fun aCallTheBackendRefusesAsUnauthorizedLogsTheUserOut() {
        assertTrue(login().success)
        backend.state.sessions.clear() // the session ran out on the server
        // The app asks for the user's subscription; the 401 answer reaches its session handling.
        assertNull(call { auth.apiClient.subscriptionRepository.getMySubscription() }.data)
        assertNull(auth.currentUser.value)
        assertFalse(auth.isLoggedIn())
    }

    @Test
    fun deletingTheAccountEndsItOnTheBackendAndLogsOut() {
        assertTrue(login().success)
        // On the main thread, as the settings page's coroutine calls it.
        runBlocking { auth.deleteAccount("用户主动注销") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, backend.state.users[phone]!!["deleted"])
        assertNull(auth.currentUser.value)
        assertFalse(auth.isLoggedIn())
    }

    @Test
    fun aWrongCodeIsRefusedAndNobodyIsLoggedIn() {
        call { auth.sendSmsCode(phone) }
        val wrong = if (sentCode() == "0000") "1111" else "0000"
        val error = runCatching { call { auth.loginWithSms(phone, wrong) } }.exceptionOrNull()
        assertSame(InvalidCodeException, error as? AuthFlowSignal)
        assertNull(auth.currentUser.value)
        assertFalse(auth.isLoggedIn())
    }

    companion object {
        private var server: com.sun.net.httpserver.HttpServer? = null
        val auth get() = (RuntimeEnvironment.getApplication() as PokerRecorderApplication).authManager

        /** Starts the backend stand-in serving [config] on a free port and points the app at it. */
        fun startBackend(config: Path = Paths.get("stubs/backend/data")): BackendServer {
            // Robolectric has no AndroidKeyStore for the key the app encrypts the saved session with.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
            val backend = BackendServer(Files.createTempDirectory("backend"), config, "test-key")
            server = backend.start(0)
            System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server!!.address.port}")
            return backend
        }

        fun stopBackend() {
            System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
            server?.stop(0)
        }

        /** Runs an AuthManager call off the main thread, then delivers what it posted to the main looper. */
        fun <T> call(block: suspend () -> T): T =
            runBlocking(Dispatchers.IO) { runCatching { block() } }.also { shadowOf(Looper.getMainLooper()).idle() }.getOrThrow()

        /** Logs [phone] in with the code the backend sent it, through the app's AuthManager. */
        fun login(backend: BackendServer, phone: String) =
            call { auth.sendSmsCode(phone); auth.loginWithSms(phone, backend.state.smsCodes[phone]!!["code"] as String) }
    }
}
