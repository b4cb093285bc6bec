package backend

import android.os.Looper
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.service.AppIconManager
import com.velvitix.pokerrecorder.service.PokerGameState
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import start.AppLauncher
import unnamed.ProfileScreenTest

/** A campaign's app icon (activity config) replaces the launcher icon when the user leaves the app, never while recording. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class AppIconCampaignTest {
    private val phone = "13800138000"
    private val app get() = RuntimeEnvironment.getApplication() as PokerRecorderApplication
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        // The backend runs a spring festival campaign with its own icon.
        val config = Files.createTempDirectory("config")
        Files.list(Paths.get("stubs/backend/data")).forEach { Files.copy(it, config.resolve(it.fileName)) }
        Files.writeString(config.resolve("activity-config.json"), """{"activity": {"id": 1, "name": "春节", "status": "active",
            "page_style_config": {"app_icon_config": {"icon_name": "spring_festival", "is_enabled": true}}}, "is_active": true, "skus": []}""")
        backend = AccountLoginTest.startBackend(config)
    }

    @After
    fun stop() = AccountLoginTest.stopBackend()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The alias the launcher starts the app through: the icon it shows. */
    private fun launcherIcon() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.shortClassName

    @Test
    fun campaignIconIsSwitchedOnceRecordingIsOff() {
        // Signed in (on the device's key store and network), the user opens the main screen, which fetches the campaign.
        AppLauncher.host()
        val auth = app.authManager
        runBlocking(Dispatchers.IO) { auth.sendSmsCode(phone); auth.loginWithSms(phone, backend.state.smsCodes[phone]!!["code"] as String) }
        ProfileScreenTest().openProfile()
        val icons = AppIconManager.getInstance(app)
        for (i in 0 until 100) { if (icons.hasPendingIconTask()) break; Thread.sleep(100); idle(100) }
        assertTrue(icons.hasPendingIconTask())
        assertEquals(".MainActivityAliasDefault", launcherIcon())

        // The user records a game: the app is in the background while recording, and the icon stays.
        PokerGameState.getInstance(app).updateRecordingState(true)
        AppLauncher.opened.pause().stop()
        idle(4_000)
        assertEquals(".MainActivityAliasDefault", launcherIcon())

        // Back in the app the recording ends; the next time the user leaves, the campaign's icon takes over.
        AppLauncher.opened.restart().resume()
        PokerGameState.getInstance(app).updateRecordingState(false)
        AppLauncher.opened.pause().stop()
        idle(4_000)
        assertEquals(".MainActivityAliasSpringFestival", launcherIcon())
    }
}
