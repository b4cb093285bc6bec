package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velvitix.pokerrecorder.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import start.AppLauncher
import java.time.Duration

/** The permission settings page (我的 → 权限设置): the overlay row's button, and the tutorial's markdown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionSettingsPageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val overlayScreen = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.packageName))

    private fun click(view: View, match: (SemanticsNode) -> Boolean): Boolean {
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
            ?: node.takeIf { match(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (view is RootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let {
            it.config[SemanticsActions.OnClick].action!!.invoke(); return true
        }
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), match) }
    }
    private fun showing(text: String) = { node: SemanticsNode ->
        (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Consents as a user on the first start, opens the main screen, then 我的 → 权限设置. */
    private fun openPermissionPage(): Activity {
        ShadowSettings.setCanDrawOverlays(false)
        val welcome = AppLauncher.start()
        assertTrue(click(welcome.window.decorView) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        idle()
        assertTrue(click(welcome.window.decorView, showing("同意并继续")))
        idle()
        val main = AppLauncher.start() as MainActivity
        assertTrue(AppLauncher.texts(main).toString(), click(main.window.decorView, showing("我的")))
        idle()
        assertTrue(click(main.window.decorView, showing("权限设置")))
        idle()
        // The device's settings app answers the overlay screen and the app details page.
        listOf(overlayScreen, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, overlayScreen.data)).forEachIndexed { i, intent ->
            shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings$i" }
            })
        }
        while (shadowOf(app).nextStartedActivity != null) Unit // the start's own activities
        return main
    }

    @Test
    fun overlayButtonOpensTheOverlaySettingsOfThisApp() {
        val page = openPermissionPage()
        assertTrue(AppLauncher.texts(page).contains("未授权"))
        assertTrue(click(page.window.decorView, showing("立即授权")))
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertTrue(started.filterEquals(overlayScreen))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun grantedOverlayOpensNothingAndTheRowThenReadsGranted() {
        val page = openPermissionPage()
        ShadowSettings.setCanDrawOverlays(true) // granted elsewhere while the button still shows
        assertTrue(click(page.window.decorView, showing("立即授权")))
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        Thread.sleep(2500) // the follow-up check reads the permission after 2 s
        idle()
        val texts = AppLauncher.texts(page)
        assertTrue(texts.toString(), texts.contains("已开启"))
        assertFalse(texts.contains("立即授权"))
    }

    @Test
    fun overlayTutorialRendersItsMarkdown() {
        val page = openPermissionPage()
        assertTrue(click(page.window.decorView, showing("如何开启悬浮窗（显示在其他应用上层）")))
        var texts = AppLauncher.texts(page)
        for (i in 0 until 20) { // the renderer parses off the main thread
            if (texts.contains("开启悬浮窗权限")) break
            Thread.sleep(100); idle(); texts = AppLauncher.texts(page)
        }
        assertTrue(texts.toString(), texts.contains("开启悬浮窗权限")) // the "## " heading, as a heading
        assertTrue(texts.any { it.startsWith("在 Android 11+") })
        assertEquals(emptyList<String>(), texts.filter { it.contains("## ") || it.contains("**") })
    }
}
