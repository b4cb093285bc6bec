package backend

import android.app.Activity
import android.app.AlertDialog
import android.app.Instrumentation
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.service.DeepLinkManager
import com.velvitix.pokerrecorder.wxapi.WXPayEntryActivity
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.Security
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppLauncher
import unnamed.AiRecordScreenTest.Companion.settle
import unnamed.FakeAndroidKeyStore
import unnamed.PaymentLauncher
import unnamed.ProfileScreenTest.Companion.click
import unnamed.ProfileScreenTest.Companion.idle
import unnamed.ProfileScreenTest.Companion.openMain
import unnamed.RuntimeBaseUrlInterceptor

/**
 * The 会员 tab and a paid purchase from it (and the member it makes in 我的's header), the help centre, a task's popup
 * on 我的 and the customer-service dialog, opened in the started app against the backend stand-in (CampaignPageTest
 * uses this set-up too). WeChat is a stand-in here: it takes every order and hands back the answer a test gives it.
 */
// The WeChat SDK classes have no stack map frames: they load only when Robolectric rewrites them.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class MemberAndHelpScreensTest {
    private lateinit var backend: BackendServer
    private lateinit var server: HttpServer
    val config: Path = Files.createTempDirectory("config") // the stand-in's config, which a test may change
    private val app get() = RuntimeEnvironment.getApplication() as PokerRecorderApplication

    @Before
    fun start() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        Files.list(Paths.get("stubs/backend/data")).forEach { Files.copy(it, config.resolve(it.fileName)) }
        backend = BackendServer(Files.createTempDirectory("backend"), config, "test-key")
        server = backend.start(0)
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        // Online, which the membership refresh waits for.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        PaymentLauncher.api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled", "sendReq" -> true
                "handleIntent" -> true.also { (args[1] as IWXAPIEventHandler).onResp(PayResp((args[0] as Intent).extras)) }
                else -> null
            }
        } as IWXAPI
    }

    @After
    fun stop() {
        runBlocking { app.authManager.userPreferences.clearUserData() } // the saved session (a process-wide DataStore here) would reach the next test's app
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        server.stop(0)
        PaymentLauncher.api = null
        PaymentLauncher.callback = null
        PaymentLauncher.orderId = null
    }

    /** Logs in by SMS through the app's AuthManager, with the code the stand-in sent. */
    fun signIn(phone: String) {
        val auth = app.authManager
        runBlocking(Dispatchers.IO) { auth.sendSmsCode(phone); auth.loginWithSms(phone, backend.state.smsCodes[phone]!!["code"] as String) }
        idle()
    }

    /** Once WeChat has the order (which [pay] may mark paid in the stand-in), it answers [errCode] through the app's WXPayEntryActivity. */
    fun weChatAnswers(errCode: Int, pay: (MutableMap<String, Any>) -> Unit = {}) {
        for (i in 0 until 100) { if (PaymentLauncher.orderId != null) break; Thread.sleep(100); idle(100) }
        pay(backend.state.orders.single { it["trade_no"] == PaymentLauncher.orderId })
        val answer = PayResp().apply { this.errCode = errCode; prepayId = PaymentLauncher.orderId }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent().putExtras(Bundle().also(answer::toBundle))).setup()
        idle()
    }

    /** Waits a while for [text] to show. */
    fun texts(activity: Activity, text: String): List<String> {
        var texts = AppLauncher.texts(activity)
        for (i in 0 until 100) { if (texts.any { it.contains(text) }) break; Thread.sleep(100); idle(100); texts = AppLauncher.texts(activity) }
        return texts
    }

    private val SemanticsNode.texts get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The first node of [activity]'s screen that [match]es. */
    fun node(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf(match) ?: node.children.firstNotNullOfOrNull(::find)
        fun walk(view: View): SemanticsNode? = (view as? RootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(activity.window.decorView)
    }

    @Test
    fun memberTabShowsThePlans() {
        val main = openMain()
        click(main, "会员")
        val texts = texts(main, "SVIP 月卡")
        assertTrue(texts.toString(), texts.containsAll(listOf("VIP 月卡", "SVIP 月卡", "确认协议并支付 ¥2")))
    }

    @Test
    fun aPaidPurchaseShowsWhatWasBought() {
        val main = buyVip("13800138011")
        val texts = texts(main, "已成功开通")
        assertTrue(texts.toString(), texts.contains("已成功开通30天VIP"))

        // 我的 heads with the member: the ID (a tap copies it), the expiry and the VIP badge, each laid out.
        click(main, "我的")
        val id = app.authManager.currentUser.value!!.userId
        settle(main)
        for (shown in listOf<(SemanticsNode) -> Boolean>(
            { it.texts.contains("ID: $id") }, { it.texts.any { t -> t.endsWith("到期") } },
            { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("VIP") },
        )) assertTrue(AppLauncher.texts(main).toString(), node(main, shown)?.run { size.width > 0 && size.height > 0 } == true)
        click(main, "ID: $id")
        assertEquals(id, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aPaidPlanWithoutDurationShowsItsTitle() {
        // The VIP plan's success texts name no duration, so the {duration} highlight becomes empty.
        val plans = config.resolve("vip-plans.json")
        Files.writeString(plans, Files.readString(plans).replaceFirst("\"ui_config\": null",
            "\"ui_config\": {\"purchaseSuccessConfig\": {\"durationText\": \"\", \"titleTemplate\": \"已成功开通{typeName}{duration}\"}}"))
        val texts = texts(buyVip("13800138013"), "已成功开通")
        assertTrue(texts.toString(), texts.contains("已成功开通VIP"))
    }

    private fun buyVip(phone: String) = openMain().also { main ->
        signIn(phone)
        click(main, "会员")
        click(main, "确认协议并支付 ¥2")
        // WeChat takes the order, the billing stand-in the payment, and WeChat answers paid.
        weChatAnswers(0) { it.putAll(mapOf("payment_status" to "paid", "paidAt" to System.currentTimeMillis())) }
    }

    @Test
    fun helpCentreShowsItsAnswersAsMarkdownAndAQuestionClosesAndOpensItsAnswer() {
        val main = openMain()
        click(main, "我的")
        click(main, "帮助中心")
        val texts = texts(main, "微乐黑屏常见原因与处理")
        assertTrue(texts.toString(), texts.contains("微乐黑屏常见原因与处理")) // the "### " heading, as a heading
        assertEquals(emptyList<String>(), texts.filter { it.contains("###") })

        val answer = { node: SemanticsNode -> node.texts.any { it.startsWith("请勿将记牌小窗") } } // 注意事项's
        texts(main, "请勿将记牌小窗")
        settle(main)
        assertTrue(node(main, answer)!!.size.height > 0)
        click(main, "注意事项")
        settle(main)
        assertEquals(null, node(main, answer))
        click(main, "注意事项")
        texts(main, "请勿将记牌小窗")
        settle(main)
        assertTrue(AppLauncher.texts(main).toString(), node(main, answer)?.run { size.height > 0 } == true)
    }

    @Test
    fun aTaskForTheProfilePopsUpThereAndOnceAnsweredNotOnTheNextStart() {
        // The backend hands the signed-in user a task for 我的.
        Files.writeString(config.resolve("tasks.json"), """[{"task_id": 5, "record_id": 50, "name": "会员福利", "priority": 1,
            "trigger_conditions": {"page_enter": ["profile"], "app_start": false}, "callback_url": null,
            "expires_at": 4102444800, "absolute_deadline": 4102444800,
            "popup_details": {"title": "会员福利", "content": "新会员首月半价", "primary_btn_title": "知道了"}}]""")
        val main = openMain()
        signIn("13800138012")
        fun popup(): AlertDialog? {
            for (i in 0 until 30) { Thread.sleep(100); idle(100) } // (the tasks come in the background)
            return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog && shadowOf(it).title == "会员福利" } as AlertDialog?
        }
        click(main, "我的")
        popup()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(null, popup())
        assertEquals("confirm", backend.state.taskCallbacks.single()["action"])

        // Answered, the task does not come back on the next start.
        click(AppLauncher.start(), "我的")
        assertEquals(null, popup())
    }

    @Test
    fun customerServiceLinkShowsTheDialogWithoutWeChat() {
        val main = openMain()
        Instrumentation().callActivityOnNewIntent(main, Intent(Intent.ACTION_VIEW, Uri.parse("pokercopilot://customer_service")))
        val texts = texts(main, "官方客服")
        assertTrue(texts.toString(), texts.containsAll(listOf("官方客服，为你手把手解决！", "保存二维码")))
    }

    @Test
    fun externalLinkOpensTheAppsOwnPagesOnly() {
        val main = openMain()
        fun open(url: String): Intent? {
            Instrumentation().callActivityOnNewIntent(main, Intent(Intent.ACTION_VIEW, DeepLinkManager.getInstance().createExternalLink(url)))
            idle(1500)
            return generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW }
        }
        val agreement = "https://www.app.example/agreements/user-agreement.html"
        assertEquals(agreement, open(agreement)?.dataString)
        assertEquals(null, open("https://www.other.example/")) // not the app's own site: nothing opens
    }
}
