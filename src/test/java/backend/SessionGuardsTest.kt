package backend

import android.app.Activity
import android.os.Looper
import backend.AccountLoginTest.Companion.auth
import backend.AccountLoginTest.Companion.call
import backend.AccountLoginTest.Companion.login
import backend.AccountLoginTest.Companion.startBackend
import backend.AccountLoginTest.Companion.stopBackend
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppLauncher
import start.AppStartTest

/** What the started app does when the backend ends its session: a login page once, the "logged in elsewhere" notice each time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionGuardsTest {
    private val phone = "13800138000"
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = stopBackend()

    /** The main screen, once the user has agreed on the consent screen. */
    private fun mainScreen(): Activity {
        AppStartTest.agree(AppLauncher.start())
        return AppLauncher.start().also { assertTrue(it is MainActivity) }
    }

    /** The app asks the backend for the user's subscription, as its pages do. */
    private fun askSubscription() = call { auth.apiClient.subscriptionRepository.getMySubscription() }

    @Test
    fun anExpiredSessionOpensOneLoginPage() {
        val main = mainScreen()
        assertTrue(login(backend, phone).success)
        backend.state.sessions.clear() // the session ran out on the server
        // Three calls, further apart than the login's 500 ms debounce, each answered 401.
        repeat(3) { askSubscription(); Thread.sleep(600) }
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertEquals(1, started.count { it.component?.className == PhoneInputActivity::class.java.name })
        assertFalse(auth.isLoggedIn())
    }

    @Test
    fun eachLoginElsewhereShowsTheNotice() {
        mainScreen()
        repeat(2) {
            assertTrue(login(backend, phone).success)
            backend.login(phone, false) // the same account logs in on another device
            askSubscription()
            val notice = ShadowDialog.getLatestDialog()
            assertTrue(notice.isShowing)
            // 重新登录 logs out and opens the main screen again.
            assertTrue(AppStartTest.click(notice.window!!.decorView, AppStartTest.showing("重新登录")))
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(notice.isShowing)
            assertFalse(auth.isLoggedIn())
            AppLauncher.start()
        }
    }
}
