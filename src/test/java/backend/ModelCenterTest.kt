package backend

import android.os.Looper
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.service.ModelCachePreloader
import com.velvitix.pokerrecorder.service.ModelRuntimeTraceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.experimental.LazyApplication
import start.AppLauncher
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * The model centre of the started app: a logged-out start takes the bundled packed strategy; after login the
 * backend answers from its catalogue, and the package files are downloaded, checked against their sha256 and cached.
 * The files are placeholders marked encrypted, so each activation then stops at the decryption the build refuses.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app is created online, after AppLauncher.host(), not offline before it
class ModelCenterTest {
    private val phone = "13800138000"
    private lateinit var data: Path
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication() as PokerRecorderApplication

    @Before
    fun start() {
        // The backend's own copy of its data, so that a test can change a published file.
        data = Files.createTempDirectory("backend-config")
        File("stubs/backend/data").copyRecursively(data.toFile())
        backend = AccountLoginTest.startBackend(data)
    }

    @After
    fun stop() = AccountLoginTest.stopBackend()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    /** The app's runtime trace lines of [event] for [selectionId]. */
    private fun traced(event: String, selectionId: String) = ModelRuntimeTraceStore.fromContext(app).traceFile()
        .takeIf { it.exists() }?.readLines().orEmpty()
        .filter { "\"event\":\"$event\"" in it && "\"selectionId\":\"$selectionId\"" in it }

    private fun failedPreparations(selectionId: String) = traced("packed_framework_artifacts_prepare_failed", selectionId)

    /** Whether the app's artifact cache holds the published file [file] (its blobs are named by sha256). */
    private fun cached(file: String) = File(app.filesDir, "model_center/artifact_blobs").walk()
        .any { it.name == "${backend.modelFiles[file]!![0]}.enc" }

    @Test
    fun loggedOutTheBundledStrategyThenAfterLoginTheCatalogueAnswerIsDownloadedCheckedCachedAndReused() {
        AppLauncher.start()
        // Logged out, the bundled strategy is activated and stops at its model files, which the build can't ship.
        until { failedPreparations("bundled_packed_1").isNotEmpty() }
        assertTrue(failedPreparations("bundled_packed_1").single().contains("model_center/routes/"))
        assertTrue(backend.state.modelDownloads.isEmpty())

        val routes = listOf("packed_320", "packed_640", "full_fallback").map { "cards_packed/1/$it.tflite.enc" }
        // One file changes on the server after it was published (same size): it no longer has the announced sha256.
        val changed = data.resolve("model-packages/${routes[0]}").toFile()
        val published = changed.readBytes()
        changed.writeBytes(published.reversedArray())

        val auth = app.authManager
        runBlocking(Dispatchers.IO) { auth.sendSmsCode(phone); auth.loginWithSms(phone, backend.state.smsCodes[phone]!!["code"] as String) }
        until { failedPreparations("cards_packed_1").size == 1 && backend.state.modelDownloads.count { it == routes[0] } == 2 }
        // The device has no TFLite GPU delegate, so the catalogue's GPU runtimes were left out of the answer.
        val phase = traced("packed_primary_framework_phase_selected", "cards_packed_1").single()
        assertTrue(phase.contains("TFLITE/CPU") && !phase.contains("GPU"))
        until { cached(routes[1]) && cached(routes[2]) }
        assertFalse(cached(routes[0]))

        // Once the file is right again, the next resolves download only it. A resolve ends at its first failed route
        // (each fails at the refused decryption), so one may end before this route starts: the next one takes it.
        changed.writeBytes(published)
        val preloader = ModelCachePreloader.getInstance(app)
        until {
            if (!preloader.hasActivePreloadJob() && !cached(routes[0])) preloader.retryPreload()
            cached(routes[0]) && backend.state.modelDownloads.size >= 5 && !preloader.hasActivePreloadJob()
        }
        val served = backend.state.modelDownloads.toList()
        // The other files come from the cache. A resolve that starts before the file is right again fetches it once more.
        assertEquals(routes.drop(1).sorted(), served.filter { it != routes[0] }.sorted())
        assertTrue(served.count { it == routes[0] } >= 3)

        // The same answer again comes from the cache: nothing is downloaded.
        val failed = failedPreparations("cards_packed_1").size
        preloader.retryPreload()
        until { failedPreparations("cards_packed_1").size > failed && !preloader.hasActivePreloadJob() }
        assertEquals(served, backend.state.modelDownloads)
    }
}
