package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.ui.auth.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /** Runs the click action of the deepest node that matches. */
    fun click(view: View, match: (SemanticsNode) -> Boolean): Boolean {
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
            ?: node.takeIf { match(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (view is RootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let {
            it.config[SemanticsActions.OnClick].action!!.invoke(); return true
        }
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), match) }
    }

    /** A node that shows [text] itself or in a child (a button and its label). */
    fun showing(text: String) = { node: SemanticsNode ->
        (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    @Test
    fun firstStartAsksConsentAndLaterStartsOpenTheMainScreen() {
        val first = AppLauncher.start()
        assertTrue(first is WelcomeActivity)
        assertTrue(AppLauncher.texts(first).contains("同意并继续"))

        // The user ticks the agreement and continues; the app records the consent itself.
        val root = first.window.decorView
        assertTrue(click(root) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(click(root, showing("同意并继续")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val later = AppLauncher.start()
        assertTrue(later is MainActivity)
        assertTrue(AppLauncher.texts(later).isNotEmpty())
    }
}
