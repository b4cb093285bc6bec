package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.network.model.config.DefaultPermissionConfig
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppLauncher
import java.time.Duration

/** The 我的 tab of the main screen (ComposeUtils3.showMembership -> MembershipComponentsKt.ProfileScreen). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp") // tall enough that the LazyColumn composes every menu row
class ProfileScreenTest {
    companion object {
        fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        /** Runs the click action of the deepest clickable node that shows [text] itself or in a child (dialogs first). */
        fun click(activity: Activity, text: String) {
            val match = { node: SemanticsNode ->
                (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            }
            fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
                ?: node.takeIf { match(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            fun walk(view: View): SemanticsNode? = (view as? RootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
            fun search() = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { walk(it.window!!.decorView) }
                ?: walk(activity.window.decorView)
            // Polls a while: some screens settle only after background work posts back to the main thread.
            var node = search()
            for (i in 0 until 50) { if (node != null) break; Thread.sleep(100); idle(100); node = search() }
            if (node == null) throw AssertionError("nothing clickable shows $text in " + AppLauncher.texts(activity))
            node.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }

        /** Goes through the consent screen as a user would and restarts the app, which then opens its main screen. */
        fun openMain(): MainActivity {
            val welcome = AppLauncher.start()
            fun tick(node: SemanticsNode): Boolean = node.children.any(::tick) ||
                (node.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
                    node.config[SemanticsActions.OnClick].action!!.invoke())
            val roots = mutableListOf<RootForTest>()
            fun walk(v: View) { if (v is RootForTest) roots += v; if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(welcome.window.decorView)
            assertTrue(roots.any { tick(it.semanticsOwner.unmergedRootSemanticsNode) })
            idle()
            click(welcome, "同意并继续")
            return AppLauncher.start() as MainActivity
        }
    }

    /** Opens the main screen as a user would and its 我的 tab. */
    fun openProfile(): MainActivity {
        val main = openMain()
        click(main, "我的")
        while (shadowOf(main).nextStartedActivity != null) Unit // the starts so far (consent -> main screen)
        return main
    }

    @Test
    fun profileTabShowsItsMenuAndItsEntriesOpenTheirPages() {
        val main = openProfile()
        val menu = listOf("恢复购买", "分享给好友", "设置", "隐私政策", "关于我们", "权限设置", "帮助中心", "意见反馈", "联系客服", "代理合作")
        assertTrue(AppLauncher.texts(main).containsAll(menu))

        click(main, "隐私政策")
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.app.example/agreements/privacy-policy.html", web.getStringExtra("extra_url"))

        click(main, "关于我们")
        val about = AppLauncher.texts(main)
        assertTrue(about.containsAll(listOf("用户协议", "付费服务协议", "产品原理声明", "检查更新")))
        assertFalse(about.contains("恢复购买"))

        // Back returns to the profile; 权限设置 lists the built-in permission cards.
        (main as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
        click(main, "权限设置")
        val titles = DefaultPermissionConfig.INSTANCE.defaultConfig.permissions!!.map { it.title }
        assertTrue(AppLauncher.texts(main).containsAll(titles + "立即授权"))
    }

    @Test
    fun loggedOutProfileOffersLoginWhichOpensTheSmsLogin() {
        val main = openProfile()
        val texts = AppLauncher.texts(main)
        assertTrue(texts.contains("立即登录"))
        assertFalse(texts.contains("退出登录"))

        // One-click login is not available here (stub SDK), so the flow goes the SMS way.
        click(main, "立即登录")
        var next = shadowOf(main).nextStartedActivity
        for (i in 0 until 50) { if (next != null) break; Thread.sleep(100); idle(100); next = shadowOf(main).nextStartedActivity }
        assertEquals(PhoneInputActivity::class.java.name, next!!.component!!.className)
    }
}
