package backend

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint
import com.velvitix.pokerrecorder.di.OSSServiceEntryPoint
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayRequest
import com.velvitix.pokerrecorder.service.DataUploadRuntimeManager
import com.velvitix.pokerrecorder.service.PokerGameController
import com.velvitix.pokerrecorder.service.PokerImageProcessor
import com.velvitix.pokerrecorder.service.RecognitionObservationMetadata
import com.velvitix.pokerrecorder.service.SubscriptionService
import dagger.hilt.android.EntryPointAccessors
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.Security
import java.time.Duration
import java.util.zip.ZipFile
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkCapabilities
import backend.SmsLoginPagesTest.Companion.until
import start.AppLauncher
import unnamed.AiRecordScreenTest.Companion.addByName
import unnamed.ApiClient
import unnamed.AtomicNodeBase
import unnamed.DiagnosticSessionCoordinator
import unnamed.FakeAndroidKeyStore
import unnamed.MainScreenGameSetupTest.Companion.click
import unnamed.MainScreenGameSetupTest.Companion.mainScreen
import unnamed.MainScreenGameSetupTest.Companion.showing
import unnamed.RuntimeBaseUrlInterceptor
import unnamed.Segment2
import unnamed.SegmentState
import unnamed.SubscriptionTier
import unnamed.WhiteboardCardConfig

/**
 * The started app with the backend and OSS replacements; its config allows diagnostics and turns the data-upload rule on
 * for one game. The app keeps diagnostics and uploads in process-wide singletons, so each job has a class (a JVM) of its own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class OssUploadTest {
    protected val phone = "13800138000"
    protected lateinit var backend: BackendServer
    private lateinit var server: com.sun.net.httpserver.HttpServer
    private lateinit var ossServer: java.net.ServerSocket
    protected lateinit var bucket: Path
    protected val app get() = RuntimeEnvironment.getApplication() as PokerRecorderApplication
    protected val oss get() = EntryPointAccessors.fromApplication(app, OSSServiceEntryPoint::class.java).ossService()

    @Before
    fun start() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        // The backend's config with diagnostics allowed and the data-upload rule on for one game.
        val config = Files.createTempDirectory("config")
        Files.list(Paths.get("stubs/backend/data")).use { files -> files.forEach { Files.copy(it, config.resolve(it.fileName)) } }
        val common = config.resolve("common-config.json")
        Files.writeString(common, Files.readString(common).replace("\"diagnostic_mode_allowed\": false", "\"diagnostic_mode_allowed\": true"))
        Files.writeString(config.resolve("data-upload.json"),
            """[{"enabled": true, "config_id": 7, "is_global": false, "game": "欢乐斗地主", "mode": "斗地主", "player_num": 3}]""")
        backend = BackendServer(Files.createTempDirectory("backend"), config, "test-key")
        val ossData = Files.createTempDirectory("oss")
        bucket = ossData.resolve("sample-data-collection")
        server = backend.start(0)
        ossServer = OssServer(ossData).start(0)
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        System.setProperty("pokerrecorder.oss.endpoint", "http://127.0.0.1:${ossServer.localPort}")
        System.setProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY, "test-key")
        AppLauncher.start()
    }

    @After
    fun stop() {
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        System.clearProperty("pokerrecorder.oss.endpoint")
        System.clearProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY)
        server.stop(0)
        ossServer.close()
    }

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines need it. */
    @Suppress("OPT_IN_USAGE")
    protected fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return job.getCompleted()
    }

    /**
     * The network comes back: the default network gains validated internet access (the shadow tells the app's callbacks).
     * The main screen clears the network event once it has seen it, so the main thread waits until the diagnostics
     * (collecting on IO) have taken up the stopped [segment].
     */
    protected fun networkComesBack(segment: Segment2) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        val manifest = java.io.File(segment.manifestPath)
        val end = System.currentTimeMillis() + 20_000
        while (DiagnosticSessionCoordinator.getInstance(app).segmentWriter.readManifest(manifest)?.state == SegmentState.OPEN &&
            System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /** Waits until the OSS replacement holds [key]. */
    protected fun stored(key: String): Path {
        val file = bucket.resolve(key)
        await { while (!Files.exists(file)) Thread.sleep(20) }
        return file
    }
}

/** A diagnostic session recorded offline: its bundle goes to OSS when the network comes back. */
class DiagnosticBundleUploadTest : OssUploadTest() {
    @Test
    fun aDiagnosticSessionsBundleIsUploadedWhenTheNetworkComesBack() {
        val auth = app.authManager
        val user = await { auth.sendSmsCode(phone); auth.loginWithSms(phone, backend.state.smsCodes[phone]!!["code"] as String) }.userInfo!!
        // The common config the app fetches allows diagnostics; a capture session records one segment while offline.
        assertTrue(await { EntryPointAccessors.fromApplication(app, CommonConfigEntryPoint::class.java).commonConfigManager().fetchCommonConfig() })
        val coordinator = DiagnosticSessionCoordinator.getInstance(app)
        assertTrue(coordinator.isDiagnosticEnabled())
        coordinator.startSession("screen_capture")
        val segment = coordinator.currentSegment()!!
        coordinator.stopSession("capture_stopped")

        networkComesBack(segment)
        val key = oss.generateDiagnosticObjectKey(user.userId, segment.sessionId, segment.segmentId, "segment_bundle.zip")
        ZipFile(stored(key).toFile()).use { assertTrue(it.getEntry("session.json") != null && it.getEntry("manifest.json") != null) }
        await { while (coordinator.segmentWriter.readManifest(java.io.File(segment.manifestPath))?.state != SegmentState.UPLOADED) Thread.sleep(20) }
        assertEquals(1, coordinator.segmentWriter.readManifest(java.io.File(segment.manifestPath))!!.attempts)
    }
}

/** Recognised frames go to OSS for a game whose data-upload rule is on, and nothing for one whose rule is off. */
@Config(qualifiers = "h1600dp")
class RecognitionDataUploadTest : OssUploadTest() {
    @Test
    fun recognisedFramesAreUploadedOnlyForAGameWhoseRuleIsOn() {
        // A VIP member (the order marked paid by the test) who may draw over other apps opens AI记牌.
        val main = mainScreen()
        assertTrue(AccountLoginTest.login(backend, phone).success)
        val repo = ApiClient.instance!!.subscriptionRepository
        await { repo.networkService.executeRequest({ repo.api.createWechatPrepay(WechatPrepayRequest("vip_month", "vip")) }, true) }
        backend.state.orders.single().apply { put("payment_status", "paid"); put("paidAt", System.currentTimeMillis()) }
        assertEquals(SubscriptionTier.VIP, await { SubscriptionService.getInstance(app).refreshSubscriptionStatus() }.getOrThrow().status)
        ShadowSettings.setCanDrawOverlays(true)
        val controller = PokerGameController.getInstance(app)
        until { WhiteboardCardConfig.getInstance().isRunning() }
        val uploads = DataUploadRuntimeManager.getInstance(app)
        // Starting to record a game asks the backend for its upload rule; a recognised frame of it follows.
        fun record(game: String, card: String, enabled: Boolean) {
            addByName(main, "+ 添加游戏", game)
            assertTrue(click(main.window.decorView, showing("开始记牌")))
            // (The check answers in the background; the upload runtime keeps whether the rule is on to itself.)
            until { ReflectionHelpers.getField<Boolean>(uploads, "enabled") == enabled }
            val frame = RecognitionObservationMetadata(dynamicShowCardGeneration = controller.directionConfigProcessor.dynamicShowCards.state.value.generation)
            val cards = listOf(PokerImageProcessor.RecognizedCard(card, 0.97f, PokerImageProcessor.Bounds(0.1f, 0.3f, 0.04f, 0.08f), 0))
            controller.processRecognitionResults(cards, 1280, 720, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), frame)
        }

        record("欢乐斗地主", "A", true)
        val date = oss.generateDatePath()
        val images = bucket.resolve("poker_images_android/$date").toFile()
        await { while (images.listFiles().isNullOrEmpty()) Thread.sleep(20) }
        val image = images.listFiles()!!.single()
        assertTrue(Files.readString(stored("poker_data_android/$date/${image.nameWithoutExtension}.json")).contains("\"label\":\"A\""))
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), image.readBytes().take(2)) // a JPEG
        // The frame of the game whose rule is off sends nothing.
        record("xx斗地主", "K", false)
        Thread.sleep(500) // (an upload would run in the background)
        assertEquals(2L, Files.walk(bucket).use { files -> files.filter { Files.isRegularFile(it) }.count() })
    }
}

/** A recording from AI记牌 with diagnostics allowed stops when the user stops it; its bundle, with the video, goes to OSS. */
@Config(qualifiers = "w1000dp-h1600dp")
class DiagnosticRecordingUploadTest : OssUploadTest() {
    @Test
    fun aStoppedDiagnosticRecordingsBundleWithItsVideoIsUploaded() {
        // An SVIP member who may draw over other apps.
        val main = mainScreen()
        val user = AccountLoginTest.login(backend, phone).userInfo!!
        val recording = AiRecordRecordingTest()
        recording.svip(backend)
        ShadowSettings.setCanDrawOverlays(true)
        // The common config the app fetched allows diagnostics.
        val coordinator = DiagnosticSessionCoordinator.getInstance(app)
        assertTrue(coordinator.isDiagnosticEnabled())

        addByName(main, "+ 添加游戏", "xx斗地主")
        val service = recording.capture(main)
        val segment = coordinator.currentSegment()!!
        assertTrue(click(main.window.decorView, showing("停止记牌")))
        until { shadowOf(service.get()).isStoppedBySelf }
        // The recorded segment goes up once the network is back (as after a stop while offline).
        networkComesBack(segment)
        val key = oss.generateDiagnosticObjectKey(user.userId, segment.sessionId, segment.segmentId, "segment_bundle.zip")
        ZipFile(stored(key).toFile()).use { assertTrue(it.getEntry("video/segment.mp4") != null) }
    }
}
