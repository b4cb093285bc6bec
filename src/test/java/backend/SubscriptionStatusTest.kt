package backend

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayRequest
import com.velvitix.pokerrecorder.service.SubscriptionService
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ApiClient
import unnamed.FakeAndroidKeyStore
import unnamed.RuntimeBaseUrlInterceptor
import unnamed.SubscriptionTier

/** A signed-in user's membership, as SubscriptionService fetches it from the backend through the app's client. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionStatusTest {
    private val codes = mutableListOf<String>()
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) {
            Regex("SMS code for \\d+: (\\d{4})").find(record.message)?.let { codes += it.groupValues[1] }
        }
        override fun flush() {}; override fun close() {}
    }
    private lateinit var backend: BackendServer
    private lateinit var server: com.sun.net.httpserver.HttpServer
    private val app get() = RuntimeEnvironment.getApplication() as PokerRecorderApplication

    @Before
    fun start() {
        // Robolectric has no AndroidKeyStore, where the app keeps the key of the stored login token.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        backend = BackendServer(Files.createTempDirectory("backend"), Paths.get("stubs/backend/data"), "test-key")
        server = backend.start(0)
        BackendServer.LOG.addHandler(logHandler)
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        // The device is online: its network reports internet access, which the app waits for before a refresh.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
    }

    @After
    fun stop() {
        BackendServer.LOG.removeHandler(logHandler)
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        server.stop(0)
    }

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines need it. */
    @Suppress("OPT_IN_USAGE")
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return job.getCompleted()
    }

    /** Signs in by SMS through the app's AuthManager, as the login screen does. */
    private fun signIn(phone: String) {
        val auth = app.authManager
        assertTrue(await { auth.sendSmsCode(phone) }.success)
        assertTrue(await { auth.loginWithSms(phone, codes.last()) }.success)
    }

    @Test
    fun aSignedInUserNobodyPaidForStaysFree() {
        signIn("13800138001")
        val service = SubscriptionService.getInstance(app)
        val info = await { service.refreshSubscriptionStatus() }.getOrThrow()
        assertEquals(SubscriptionTier.NONE, info.status)
        assertTrue(info.isLoggedIn)
        assertFalse(service.hasVipPermission())
        assertFalse(service.isExpired())
        assertEquals(SubscriptionService.RemainingTime(0, 0, false), service.getRemainingTime())
    }

    @Test
    fun aPaidSvipOrderMakesTheMemberSvipUntilItsEnd() {
        signIn("13800138002")
        // The user orders SVIP as the purchase screen does (WechatPrepayLambda); WeChat is not here, so the
        // billing stand-in marks the order paid.
        val repo = ApiClient.instance!!.subscriptionRepository
        val prepay = await {
            repo.networkService.executeRequest({ repo.api.createWechatPrepay(WechatPrepayRequest("svip_month", "svip")) }, true)
        }
        assertEquals(200000, prepay.code)
        backend.state.orders.single().apply { put("payment_status", "paid"); put("paidAt", System.currentTimeMillis()) }

        val service = SubscriptionService.getInstance(app)
        val info = await { service.refreshSubscriptionStatus() }.getOrThrow()
        assertEquals(SubscriptionTier.SVIP, info.status)
        assertTrue(service.hasSvipPermission())
        assertEquals(29, service.getRemainingTime().days)
    }
}
