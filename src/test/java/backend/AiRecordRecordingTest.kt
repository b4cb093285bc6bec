package backend

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.media.projection.IMediaProjection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayRequest
import com.velvitix.pokerrecorder.service.ScreenCaptureManager
import com.velvitix.pokerrecorder.service.ScreenCaptureService
import com.velvitix.pokerrecorder.service.SubscriptionService
import java.nio.file.Files
import java.nio.file.Paths
import java.security.Security
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import start.AppLauncher
import unnamed.AiRecordScreenTest.Companion.addByName
import unnamed.AiRecordScreenTest.Companion.saveNarrowerLayout
import unnamed.AiRecordScreenTest.Companion.settle
import unnamed.ApiClient
import unnamed.AtomicNodeBase
import unnamed.FakeAndroidKeyStore
import unnamed.FloatingWindowRegistry
import unnamed.MainScreenGameSetupTest.Companion.click
import unnamed.MainScreenGameSetupTest.Companion.mainScreen
import unnamed.MainScreenGameSetupTest.Companion.showing
import unnamed.RuntimeBaseUrlInterceptor
import unnamed.SubscriptionTier
import unnamed.TutorialPrefs

/** Recording from the AI记牌 screen by an SVIP member: overlay and capture consent, the capture service, and the stop. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1000dp-h1600dp")
class AiRecordRecordingTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines need it. */
    @Suppress("OPT_IN_USAGE")
    fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }
        return job.getCompleted()
    }

    /** Until [done] holds (a few seconds at most), lets the capture thread and the main looper run. */
    private fun waitFor(screen: Activity, done: () -> Boolean) {
        for (i in 0 until 50) { if (done()) return; Thread.sleep(100); settle(screen) }
    }

    /** Starts recording and grants the capture consent as the host does; the host binds and starts the service the manifest names. */
    fun capture(main: Activity): ServiceController<ScreenCaptureService> {
        val activity = shadowOf(main)
        assertTrue(click(main.window.decorView, showing("开始记牌")))
        settle(main)
        val consent = activity.nextStartedActivityForResult
        val service = Robolectric.buildService(ScreenCaptureService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ScreenCaptureService::class.java), service.get().onBind(null))
        val projection = object : IMediaProjection.Stub(), IMediaProjection by IMediaProjection.Default() {
            override fun asBinder() = this
        }
        val granted = Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projection) })
        activity.receiveResult(consent.intent, Activity.RESULT_OK, granted)
        settle(main)
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.action == ScreenCaptureService.ACTION_START_CAPTURE }
        service.withIntent(started).startCommand(0, 1)
        waitFor(main) { AppLauncher.texts(main).contains("停止记牌") }
        assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).contains("停止记牌"))
        return service
    }

    /** The width of the floating window's content (the app titles its windows PokerRecorder:<id>). */
    private fun floatingWindowWidth(main: Activity): Int {
        fun width() = WindowManagerGlobal.getInstance().windowViews
            .firstOrNull { (it.layoutParams as WindowManager.LayoutParams).title.startsWith("PokerRecorder:") }?.let { (it as ViewGroup).getChildAt(0).width } ?: 0
        waitFor(main) { width() > 0 } // (laid out on a later pass of the main looper)
        return width()
    }

    /** The texts of a window's Compose tree. */
    fun texts(view: View): List<String> {
        val found = mutableListOf<String>()
        fun collect(node: SemanticsNode) { node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }; node.children.forEach(::collect) }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) found += texts(view.getChildAt(i))
        return found
    }

    /** Makes the signed-in user an SVIP member: an order placed as the app does, marked paid by the test. */
    fun svip(backend: BackendServer) {
        val repo = ApiClient.instance!!.subscriptionRepository
        await { repo.networkService.executeRequest({ repo.api.createWechatPrepay(WechatPrepayRequest("svip_month", "svip")) }, true) }
        backend.state.orders.single().apply { put("payment_status", "paid"); put("paidAt", System.currentTimeMillis()) }
        assertEquals(SubscriptionTier.SVIP, await { SubscriptionService.getInstance(app).refreshSubscriptionStatus() }.getOrThrow().status)
    }

    @Test
    fun startingAsksForOverlayAndCaptureConsentAndStoppingEndsTheCapture() {
        // An SVIP member (the backend stand-in, the order marked paid by the test) on an online device.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        // The config names a video entry for the screen.
        val config = Files.createTempDirectory("config")
        Files.list(Paths.get("stubs/backend/data")).forEach { Files.copy(it, config.resolve(it.fileName)) }
        Files.writeString(config.resolve("common-config.json"), Files.readString(config.resolve("common-config.json"))
            .replace("\"ai_record_video_entry\": null", "\"ai_record_video_entry\": {\"title\": \"新手视频教程\", \"url\": \"https://video.example/guide\"}"))
        val backend = BackendServer(Files.createTempDirectory("backend"), config, "test-key")
        val server = backend.start(0)
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        System.setProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY, "test-key")
        try {
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
            val main = mainScreen()
            val auth = (app as PokerRecorderApplication).authManager
            assertTrue(await { auth.sendSmsCode("13800138003"); auth.loginWithSms("13800138003", backend.state.smsCodes["13800138003"]!!["code"] as String) }.success)
            svip(backend)
            addByName(main, "+ 添加游戏", "xx斗地主")
            waitFor(main) { AppLauncher.texts(main).contains("新手视频教程") }
            assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).contains("新手视频教程"))
            val activity = shadowOf(main)

            // Without the overlay permission the start opens its settings page.
            while (activity.nextStartedActivity != null) Unit
            assertTrue(click(main.window.decorView, showing("开始记牌")))
            settle(main)
            val overlay = activity.nextStartedActivityForResult
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
            ShadowSettings.setCanDrawOverlays(true)
            activity.receiveResult(overlay.intent, Activity.RESULT_OK, null)

            // With it, the start asks for the capture consent; the host's answer carries the projection.
            val service = capture(main)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            assertTrue(notifications.allNotifications.isNotEmpty())
            assertTrue(ScreenCaptureManager.getInstance(app).isCapturing())
            assertTrue(FloatingWindowRegistry.countVisibleWindows() > 0)
            val plainWidth = floatingWindowWidth(main)

            // Stopping ends the capture: the service, its notification and the window go.
            assertTrue(click(main.window.decorView, showing("停止记牌")))
            waitFor(main) { shadowOf(service.get()).isStoppedBySelf }
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
            assertTrue(notifications.allNotifications.isEmpty())
            assertEquals(0, FloatingWindowRegistry.countVisibleWindows())
            assertTrue(AppLauncher.texts(main).contains("开始记牌"))

            // A refused consent leaves the start as it was.
            assertTrue(click(main.window.decorView, showing("开始记牌")))
            settle(main)
            activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
            settle(main)
            assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.action == ScreenCaptureService.ACTION_START_CAPTURE })
            assertTrue(AppLauncher.texts(main).contains("开始记牌"))

            // A narrower layout saved in the editor is the one the next floating window is drawn with.
            saveNarrowerLayout(main)
            capture(main)
            val narrowed = floatingWindowWidth(main)
            assertTrue("$narrowed < $plainWidth", narrowed in 1 until plainWidth)

            // Left for the game while recording and back, the first recording shows the video tutorial over its entry.
            // (A controller over the running activity, as AppLauncher's setup() made it.)
            @Suppress("UNCHECKED_CAST")
            val lifecycle = ReflectionHelpers.callConstructor(ActivityController::class.java,
                ReflectionHelpers.ClassParameter.from(Activity::class.java, main), ReflectionHelpers.ClassParameter.from(Intent::class.java, main.intent)) as ActivityController<Activity>
            lifecycle.pause().stop()
            settle(main)
            // (Frames a vsync apart: the overlay's spotlight animates without end, and frames due at once would never let the looper idle.)
            ShadowChoreographer.setPostFrameCallbackDelay(16)
            lifecycle.restart().start().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(1, TutorialPrefs(app).getOverlayState().shownCount)
            assertFalse(ScreenCaptureManager.getInstance(app).isCapturing())
            val tutorial = ShadowDialog.getLatestDialog()
            assertTrue(tutorial.isShowing)
            assertTrue(texts(tutorial.window!!.decorView).toString(), texts(tutorial.window!!.decorView).contains("点击上方横幅，快速上手使用"))
        } finally {
            System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
            System.clearProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY)
            server.stop(0)
        }
    }
}
