package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start in this project's host, Robolectric: the host creates PokerRecorderApplication from the
 * manifest; this opens the app from its launcher intent as a user would, follows the activities it
 * hands on to, and writes what the first screen shows to target/start/ (screen.txt, screen.png).
 * Run it with: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        write(start(), File("target/start"))
    }

    companion object {
        /** Opens the launcher activity; while an activity finishes after starting another, opens that one. */
        fun start(): Activity {
            val context = RuntimeEnvironment.getApplication()
            var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                if (!activity.isFinishing) return activity
                intent = shadowOf(activity).nextStartedActivity ?: return activity
            }
        }

        /** The texts on screen: those of plain views and of the Compose semantics tree. */
        fun texts(activity: Activity): List<String> {
            val texts = mutableListOf<String>()
            fun collect(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.children.forEach(::collect)
            }
            fun walk(view: View) {
                if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
                if (view is TextView) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) } // and its dialogs
            return texts
        }

        fun write(activity: Activity, dir: File) {
            dir.mkdirs()
            File(dir, "screen.txt").writeText(activity.javaClass.name + "\n" + texts(activity).joinToString("\n") + "\n")
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
