/*
 * Binds a promotion code through the home screen's confirm callback against a local BackendServer.
 * Setup adds a fake keystore, starts the backend, collects SMS codes from its log through a
 * handler, points the app at the server, reports the network online and then logs in, in that
 * order, since login needs the code the handler caught. Each test submits a code, runs the main
 * looper until a toast shows, then checks its text, the retry flag and the backend's or the
 * service's state.
 */
package backend

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.network.model.promotion.PromotionCodeStatus
import com.velvitix.pokerrecorder.service.PromotionServiceEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.nio.file.Files
import java.nio.file.Paths
import java.security.Security
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.PromotionDialogState
import unnamed.FakeAndroidKeyStore
import unnamed.RuntimeBaseUrlInterceptor
import unnamed.ScreenCallback

/** A promotion code the signed-in user submits in the home screen's dialog (ScreenCallback kind 1), bound by the backend. */
@RunWith(RobolectricTestRunner::class)
class PromotionBindTest {
    /**
     * Codes in the order the backend logged them; login takes the last.
     */
    private val codes = mutableListOf<String>()
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) {
            // Only a four-digit code after the phone number is kept: "SMS code for 13700137000:
            // 1234" adds "1234", while any other message adds nothing.
            Regex("SMS code for \\d+: (\\d{4})").find(record.message)?.let { codes += it.groupValues[1] }
        }
        override fun flush() {}; override fun close() {}
    }
    private lateinit var backend: BackendServer
    private lateinit var server: com.sun.net.httpserver.HttpServer
    private val app get() = RuntimeEnvironment.getApplication() as PokerRecorderApplication
    private val phone = "13700137000"

    @Before
    fun start() {
        // Robolectric has no AndroidKeyStore, where the app keeps the key of the stored login token.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        backend = BackendServer(Files.createTempDirectory("backend"), Paths.get("stubs/backend/data"), "test-key")
        server = backend.start(0)
        // Attached before sendSmsCode so the code reaches codes; otherwise codes.last() below
        // throws on the empty list.
        BackendServer.LOG.addHandler(logHandler)
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        // The device is online: its network reports internet access, which the app waits for before a refresh.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        val auth = app.authManager
        assertTrue(await { auth.sendSmsCode(phone) }.success)
        assertTrue(await { auth.loginWithSms(phone, codes.last()) }.success)
    }

    @After
    fun stop() {
        // The logger outlives the test, so the handler is removed; a left handler would keep
        // filling this instance's list in later tests.
        BackendServer.LOG.removeHandler(logHandler)
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        server.stop(0)
    }

    /** Runs the main looper (with its clock) until [done] holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Ends quietly after 20 seconds; the caller's next assertion is what reports a timeout.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Suppress("OPT_IN_USAGE")
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // If the job is still running at the timeout, getCompleted throws; if the block threw, its
        // exception is rethrown here.
        until { job.isCompleted }
        return job.getCompleted()
    }

    private val promotionService get() =
        EntryPointAccessors.fromApplication(app, PromotionServiceEntryPoint::class.java).promotionService

    /** The confirm callback exactly as HomeScreenContent builds it, the dialog state as its message sink. */
    private fun submit(code: String, retry: androidx.compose.runtime.MutableState<Boolean>) =
        ScreenCallback(promotionService, NavHostController(app), retry, PromotionDialogState(app), 1).invoke(code)

    @Test
    fun anUnknownCodeToastsTheAttemptsLeft() {
        val retry = mutableStateOf(false)
        submit("NOSUCHCODE", retry)
        until { ShadowToast.getLatestToast() != null }
        // The backend counts the failed attempt, so the toast reports 4 chances left and retry is
        // set to reopen the dialog.
        assertEquals("❌ 邀请码不存在，你还有 4 次填写机会", ShadowToast.getTextOfLatestToast())
        assertTrue(retry.value)
        // The backend's count may be any Number type, so it is compared as a Long.
        assertEquals(4L, backend.state.promotions[phone]!!["attempts"].let { (it as Number).toLong() })
    }

    @Test
    fun theBackendsCodeBindsAndEndsTheFlow() {
        val retry = mutableStateOf(true)
        submit("POKER2025", retry)
        // Waits for both, so the checks run only once the status has reached BOUND_SHOW and not
        // just when the toast appears.
        until { ShadowToast.getLatestToast() != null && promotionService.promotionStatus.value == PromotionCodeStatus.BOUND_SHOW }
        assertEquals("✅ 绑定成功", ShadowToast.getTextOfLatestToast())
        // retry started true, so this shows that the callback cleared it.
        assertEquals(false, retry.value)
        assertEquals("POKER2025", promotionService.promotionCode.value)
        assertEquals(false, promotionService.shouldShowPromotionDialog.value)
    }
}
