package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velvitix.pokerrecorder.service.PokerGameState
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppLauncher
import unnamed.MainScreenGameSetupTest.Companion.click
import unnamed.MainScreenGameSetupTest.Companion.idle
import unnamed.MainScreenGameSetupTest.Companion.mainScreen
import unnamed.MainScreenGameSetupTest.Companion.showing

/** The AI记牌 screen: the platform picker and custom modes, and the floating-window layout editor's entry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
class AiRecordScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        /** Runs [action] on the deepest node of [view] that matches and has it. */
        fun <T : Function<Boolean>> act(view: View, match: (SemanticsNode) -> Boolean, action: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<T>>, run: (T) -> Unit): Boolean {
            fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
                ?: node.takeIf { match(it) && it.config.getOrNull(action) != null }
            if (view is RootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { run(it.config[action].action!!); return true }
            return view is ViewGroup && (0 until view.childCount).any { act(view.getChildAt(it), match, action, run) }
        }

        /** Lets the main looper run and draws [screen] (Robolectric lays out lazy lists and nav destinations only in a draw). */
        fun settle(screen: Activity) {
            idle()
            val root = screen.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            idle()
        }

        /** Opens the floating-window layout editor from its entry, checks it by [opened], narrows the window and saves. */
        fun saveNarrowerLayout(screen: Activity, opened: () -> Unit = {}) {
            val root = screen.window.decorView
            assertTrue(click(root, showing("悬浮窗布局")))
            settle(screen)
            opened()
            assertTrue(act(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "floating_window_editor_width_slider" }, SemanticsActions.SetProgress) { it(0.8f) })
            settle(screen)
            assertTrue(click(root, showing("保存并退出")))
            settle(screen)
        }

        /** Opens a name dialog by its add button, types [name] and confirms. */
        fun addByName(screen: Activity, button: String, name: String) {
            assertTrue(click(screen.window.decorView, showing(button)))
            idle()
            // (The name dialog: the invite-code dialog a login offers may come up over it.)
            val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && act(it.window!!.decorView, showing("确定"), SemanticsActions.OnClick) {} }.window!!.decorView
            assertTrue(act(dialog, { true }, SemanticsActions.SetText) { it(AnnotatedString(name)) })
            idle()
            assertTrue(click(dialog, showing("确定")))
            settle(screen)
        }
    }

    @Test
    fun anAddedPlatformIsChosenAndAnAddedCustomModeIsKeptAfterARestart() {
        val main = mainScreen()
        val prefs = UserPreferencesManager.getInstance(app)
        addByName(main, "+ 添加游戏", "xx斗地主")
        assertEquals(listOf("xx斗地主"), prefs.gamePlatforms)
        assertEquals("xx斗地主", prefs.selectedGamePlatform)
        assertEquals("xx斗地主", PokerGameState.getInstance(app).gameName.value)
        assertTrue(AppLauncher.texts(main).contains("xx斗地主"))

        assertTrue(click(main.window.decorView, showing("自定义")))
        settle(main)
        addByName(main, "+ 添加玩法", "够级")
        assertEquals(listOf("够级"), prefs.customModes)
        assertEquals("自定义够级", PokerGameState.getInstance(app).gameMode.value)

        // A later start loads the custom modes before it restores the chosen one.
        val later = AppLauncher.start()
        settle(later)
        assertTrue(AppLauncher.texts(later).contains("够级"))
        assertEquals("够级", prefs.selectedCustomMode)
        assertEquals("自定义够级", PokerGameState.getInstance(app).gameMode.value)
    }

    @Test
    fun theLayoutEditorOpensForTheChosenCountsAndKeepsItsSavedLayout() {
        val main = mainScreen()
        val state = PokerGameState.getInstance(app)
        val key = HandKey(state.playerCount.value, state.deckCount.value)
        saveNarrowerLayout(main) { assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).contains("${key.first}人${key.second}副")) }
        val saved = UserPreferencesManager.getInstance(app).getFloatingWindowAdjustment(key)
        assertNotEquals(null, saved)
        assertTrue(AppLauncher.texts(main).contains("开始记牌"))
    }
}
