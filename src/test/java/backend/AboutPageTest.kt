/*
 * Drives the about page of the running app against a local HTTP backend. Each test starts a server
 * on a free port and points the app's base-URL property at it, then opens the profile, checks the
 * shown version text and waits for the update check's toast.
 */
package backend

import android.os.Looper
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.AppLauncher
import unnamed.ProfileScreenTest
import unnamed.RuntimeBaseUrlInterceptor

/** 我的 -> 关于我们 shows the app's version, and its update check finds nothing newer on the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class AboutPageTest {
    private lateinit var server: com.sun.net.httpserver.HttpServer

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, which is read back from server.address on the
        // next line.
        server = BackendServer(Files.createTempDirectory("backend"), Paths.get("stubs/backend/data"), "test-key").start(0)
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        // Cleared before the server stops, so a later test does not reach this closed port through
        // the property.
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        server.stop(0)
    }

    @Test
    fun aboutPageShowsVersion138AndFindsNoUpdate() {
        val main = ProfileScreenTest().openProfile()
        ProfileScreenTest.click(main, "关于我们")
        assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).contains("版本 1.3.8"))

        ProfileScreenTest.click(main, "检查更新")
        // Polls up to 100 times, 100 ms apiece (about 10 s in all), because the update check
        // answers asynchronously and its toast is only posted once the main looper runs.
        for (i in 0 until 100) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }
}
