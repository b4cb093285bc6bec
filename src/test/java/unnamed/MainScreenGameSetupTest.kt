/*
 * Takes a new user through consent to the main screen, taps a play mode and an SVIP-only player
 * count, and checks the screen and the UserPreferencesManager and PokerGameState singletons. The
 * companion reuses AppStartTest's click and showing, and other test classes reuse mainScreen for
 * the same start.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.service.PlayMode
import com.velvitix.pokerrecorder.service.PokerGameState
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppLauncher
import start.AppStartTest
import java.time.Duration

/** The main screen's game setup: the play mode and player count the user taps, as the app keeps them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenGameSetupTest {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        fun click(view: View, match: (SemanticsNode) -> Boolean) = AppStartTest.click(view, match)
        fun showing(text: String) = AppStartTest.showing(text)
        // Moves the main looper's clock 500 ms on, so posted and delayed work up to then runs.
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        /** Consents as a user on the first start and opens the main screen. */
        fun mainScreen(): Activity {
            val welcome = AppLauncher.start()
            assertTrue(click(welcome.window.decorView) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
            idle()
            assertTrue(click(welcome.window.decorView, showing("同意并继续")))
            idle()
            // The cast fails the test if the second start does not reach MainActivity.
            return AppLauncher.start() as MainActivity
        }
    }

    @Test
    fun tappedPlayModeIsKeptAndAnSvipPlayerCountIsRefusedForAFreeUser() {
        val main = mainScreen()
        val prefs = UserPreferencesManager.getInstance(app)
        val state = PokerGameState.getInstance(app)
        assertTrue(click(main.window.decorView, showing("跑得快")))
        idle()
        assertEquals(PlayMode.RUNNING, prefs.selectedPlayMode)
        assertEquals("经典16张", prefs.selectedSubMode)
        // The game mode is the play mode's label followed by the sub-mode's.
        assertEquals("跑得快经典16张", state.gameMode.value)
        assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).containsAll(listOf("经典16张", "15张", "13张")))
        val players = state.playerCount.value

        // Drains intents already started, so the check below sees only what the next tap starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        assertTrue(click(main.window.decorView, showing("4人"))) // marked SVIP
        idle()
        // A free user's tap leaves the player count unchanged in both the state and the
        // preferences.
        assertEquals(players, state.playerCount.value)
        assertEquals(players, prefs.selectedPlayerCount)
        // Not logged in, the tap asks for the login instead (the one-click check runs off the main thread).
        var started = shadowOf(main).nextStartedActivity
        // Polls up to 30 times, 100 ms of real time each plus a looper idle, about three seconds
        // in all.
        for (i in 0 until 30) {
            if (started != null) break
            Thread.sleep(100); idle(); started = shadowOf(main).nextStartedActivity
        }
        // If nothing started, the class name is null and the assertion fails.
        assertEquals(PhoneInputActivity::class.java.name, started?.component?.className)
    }
}
