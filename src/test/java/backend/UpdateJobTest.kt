package backend

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.AccountLoginTest.Companion.login
import backend.AccountLoginTest.Companion.startBackend
import backend.AccountLoginTest.Companion.stopBackend
import backend.SmsLoginPagesTest.Companion.until
import com.velvitix.pokerrecorder.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppLauncher
import start.AppStartTest
import java.nio.file.Files
import java.nio.file.Paths

/** The started app's update job against the backend stand-in: the `update` link's answer, and a download that fails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdateJobTest {
    private val config = Files.createTempDirectory("config")
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        Files.list(Paths.get("stubs/backend/data")).forEach { Files.copy(it, config.resolve(it.fileName)) }
        backend = startBackend(config)
    }

    @After
    fun stop() {
        runBlocking { AccountLoginTest.auth.userPreferences.clearUserData() } // the saved session (a process-wide DataStore here) would reach the next test's app
        stopBackend()
    }

    /** The backend offers [version] of the android app, downloaded from an https address. */
    private fun offer(version: String, force: Boolean) = Files.writeString(
        config.resolve("version.json"),
        """{"id": 1, "platform": "android", "channels": {}, "version": "$version", "channel_package_name": null,
        "download_url": "https://downloads.service.example/poker.apk", "force_update": $force, "release_notes": {},
        "created_at": "2025-01-01T00:00:00Z", "updated_at": "2025-01-01T00:00:00Z"}"""
    )

    /** The user opens pokercopilot://update; the system hands it to MainActivity. */
    private fun openUpdateLink() =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("pokercopilot://update"))).setup()

    @Test
    fun theUpdateLinkTellsWhetherANewerVersionIsOut() {
        offer("1.0", false) // the installed version
        AppStartTest.agree(AppLauncher.start())
        openUpdateLink()
        until { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }

        offer("9.9.9", false)
        openUpdateLink()
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun aFailingDownloadShowsItsToastAndReportsItOnce() {
        offer("9.9.9", true)
        assertTrue(login(backend, "13800138000").success)
        // The first start's update check finds the forced update; the user taps 立即更新 twice.
        val first = AppLauncher.start()
        until { "立即更新" in AppLauncher.texts(first) } // among the dialogs the start shows (post-login ones too)
        repeat(2) {
            assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && AppStartTest.click(it.window!!.decorView, AppStartTest.showing("立即更新")) })
            shadowOf(Looper.getMainLooper()).idle()
        }
        val downloads = first.getSystemService(DownloadManager::class.java)!!
        val id = downloads.query(DownloadManager.Query()).use { assertEquals(1, it.count); it.moveToFirst(); it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)) }

        // DownloadManager reports the download failed.
        shadowOf(shadowOf(downloads).getRequest(id)).status = DownloadManager.STATUS_FAILED
        until { ShadowToast.getTextOfLatestToast() == "更新包下载失败，请重试" }
        until { backend.state.events.any { it["event_name"] == "Update_Download_Failed" } }
    }
}
