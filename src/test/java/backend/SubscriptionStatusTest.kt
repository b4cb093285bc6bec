package backend

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayRequest
import com.velvitix.pokerrecorder.service.SubscriptionService
import com.velvitix.pokerrecorder.wxapi.WXPayEntryActivity
import java.nio.file.Files
import java.nio.file.Paths
import java.security.Security
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import start.AppLauncher
import start.AppStartTest
import unnamed.ApiClient
import unnamed.FakeAndroidKeyStore
import unnamed.RuntimeBaseUrlInterceptor
import unnamed.SubscriptionTier

/** A signed-in user's membership, as SubscriptionService fetches it from the backend through the app's client. */
@RunWith(RobolectricTestRunner::class)
// The post-login test runs first: the app keeps its saved session and some singletons process-wide, which an earlier
// test's app would leave behind.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SubscriptionStatusTest {
    private val codes = mutableListOf<String>()
    private val answers = mutableListOf<String>()
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) {
            answers += record.message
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
        runBlocking { app.authManager.userPreferences.clearUserData() } // the saved session (a process-wide DataStore here) would reach the next test's app
        BackendServer.LOG.removeHandler(logHandler)
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        server.stop(0)
    }

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines need it. */
    @Suppress("OPT_IN_USAGE")
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        until { job.isCompleted }
        return job.getCompleted()
    }

    /** Runs the main looper (with its clock) until [done] holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Lets [ms] of real time pass while the main looper runs. */
    private fun letPass(ms: Long) {
        val end = System.currentTimeMillis() + ms
        until { System.currentTimeMillis() > end }
    }

    /** Opens the app as its user does: agrees on the first start's consent screen, then starts it to the main screen. */
    private fun openMainScreen(): MainActivity {
        AppStartTest.agree(AppLauncher.start())
        return AppLauncher.start() as MainActivity
    }

    /** Waits for [act] to succeed on one of the Compose dialogs on screen. */
    private fun onDialog(act: (View) -> Boolean) {
        var done = false
        until { done = ShadowDialog.getShownDialogs().any { it.isShowing && act(it.window!!.decorView) }; done }
        assertTrue(done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Types [text] into the text field under [view]. */
    private fun type(view: View, text: String): Boolean {
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null }
        (view as? RootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }?.let {
            return it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        return view is ViewGroup && (0 until view.childCount).any { type(view.getChildAt(it), text) }
    }

    /** The user types [code] into the invite-code dialog and presses 确认; returns the toast the app answers with. */
    private fun submitInviteCode(code: String): String {
        ShadowToast.reset()
        onDialog { type(it, code) }
        onDialog { AppStartTest.click(it, AppStartTest.showing("确认")) }
        until { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Presses 好的 on the gift dialog on screen, once it shows, and returns its title and message. */
    private fun closeGiftDialog(): List<String> {
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } ?: throw AssertionError("no gift dialog")
        val texts = listOf(shadowOf(dialog).title.toString(), shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return texts
    }

    /** A paid SVIP order of [userId] for [days] days from [from]: how the backend keeps membership (test code alone grants one). */
    private fun grantSvip(userId: Long, planCode: String, from: Long, days: Long) {
        backend.state.orders.add(BackendServer.map("id", backend.state.nextOrderId++, "user_id", userId, "plan_code", planCode,
            "payment_status", "paid", "paidAt", from, "vipType", "SVIP", "durationDays", days))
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewUserAfterLoginGetsTheRewardDialogsAndAFreeUserTheVipTip() {
        val main = openMainScreen()
        val service = SubscriptionService.getInstance(app)
        // A new user whose login carries an active SVIP free trial of 3 days sees it first.
        val trialEnd = System.currentTimeMillis() + 3 * 86_400_000L
        val newUser = backend.state.nextUserId
        grantSvip(newUser, "free_trial", trialEnd - 3 * 86_400_000L, 3)
        signIn("13800138003")
        assertEquals("恭喜获得 3 天免费 SVIP", closeGiftDialog()[0])

        // Then the invite-code dialog: a wrong code keeps it open with the attempts left.
        assertEquals("❌ 邀请码不存在，你还有 4 次填写机会", submitInviteCode("NOSUCHCODE"))
        // A bound code earns one more SVIP day on the backend; the right code binds and the membership is fetched anew.
        grantSvip(newUser, "invitation", trialEnd, 1)
        assertEquals("✅ 绑定成功", submitInviteCode("POKER2025"))
        assertEquals("POKER2025", backend.state.promotions["13800138003"]!!["code"])
        assertEquals(listOf("邀请成功，已免费获得 1 天SVIP", "会员有效期至 " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(trialEnd + 86_400_000L))),
            closeGiftDialog())
        assertEquals(SubscriptionTier.SVIP, service.subscriptionStatus.value)

        // A free user who leaves the invite code for later is shown the membership offer from AI记牌.
        app.authManager.logout2()
        signIn("13800138004")
        onDialog { AppStartTest.click(it, AppStartTest.showing("稍后填写")) }
        until { AppLauncher.texts(main).contains("SVIP 月卡") }
        assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).contains("SVIP 月卡"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(instrumentedPackages = ["com.tencent.mm.opensdk"]) // the WeChat SDK loads only as Robolectric rewrites it
    fun aWeChatPaymentTheBackendConfirmsLaterTurnsTheMemberSvipWithoutASecondTap() {
        openMainScreen()
        signIn("13800138005")
        val repo = ApiClient.instance!!.subscriptionRepository
        val prepay = await {
            repo.networkService.executeRequest({ repo.api.createWechatPrepay(WechatPrepayRequest("svip_month", "svip")) }, true)
        }
        assertEquals(200000, prepay.code)
        // WeChat answers errCode 0 to the app's pay entry, through its SDK's channel, as the WeChat app does.
        val answer = Bundle().also { PayResp().apply { errCode = 0 }.toBundle(it) }
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = WXPayEntryActivity::class.java.name; content = "pay"; bundle = answer
        })
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The payment provider confirms the order to the backend a few seconds later.
        val service = SubscriptionService.getInstance(app)
        letPass(3000)
        assertEquals(SubscriptionTier.NONE, service.subscriptionStatus.value)
        backend.state.orders.single().apply { put("payment_status", "paid"); put("paidAt", System.currentTimeMillis()) }
        until { service.subscriptionStatus.value == SubscriptionTier.SVIP }
        assertEquals(SubscriptionTier.SVIP, service.subscriptionStatus.value)
    }

    @Test
    fun aSessionTheBackendDroppedEndsThePaidStatusRefreshAtItsFirstAnswer() {
        signIn("13800138006")
        val service = SubscriptionService.getInstance(app)
        letPass(2000) // the login's own refreshes are answered
        answers.clear()
        backend.state.sessions.clear() // the session ran out on the server
        // 恢复购买 (and a WeChat payment) start the refresh that waits for the paid tier.
        service.refreshSubscriptionStatusWithRetry()
        val refused = { answers.count { it == "GET /api/v1/vip/subscription -> 401 401000" } }
        until { refused() > 0 }
        letPass(3000)
        assertEquals(1, refused())
    }
}
