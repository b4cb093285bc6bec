/*
 * Drives SMS login through the real phone and code pages against a BackendServer started per test
 * on a free local port, with the app's requests pointed at it through a system property. Each test
 * fills PhoneInputActivity, catches the VerificationCodeActivity intent it starts, builds that
 * page from the intent and types digits into it. The code to type is read back from the backend's
 * smsCodes map, so no SMS is needed. until pumps the main looper between real sleeps, so answers
 * posted back from other threads get run.
 */
package backend

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.R
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppLauncher
import unnamed.FakeAndroidKeyStore
import unnamed.RuntimeBaseUrlInterceptor
import java.nio.file.Files
import java.nio.file.Paths
import java.security.Security
import java.time.Duration

/** SMS login as the user does it in the app's pages: PhoneInputActivity sends the code, VerificationCodeActivity logs in with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmsLoginPagesTest {
    private val phone = "13800138000"
    private lateinit var backend: BackendServer
    private lateinit var server: com.sun.net.httpserver.HttpServer
    /**
     * A getter, not a stored value, so each read reaches the application of the running test.
     */
    private val auth get() = (RuntimeEnvironment.getApplication() as PokerRecorderApplication).authManager

    @Before
    fun start() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        // A fresh temporary directory per test keeps the backend's sessions and codes from
        // carrying over from an earlier test.
        backend = BackendServer(Files.createTempDirectory("backend"), Paths.get("stubs/backend/data"), "test-key")
        // Port 0 lets the system choose a free port; the next line reads the one it chose.
        server = backend.start(0)
        // The after step clears this property, so a later test never reaches this stopped server.
        System.setProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        System.clearProperty(RuntimeBaseUrlInterceptor.BASE_URL_PROPERTY)
        server.stop(0)
    }

    companion object {
        /** Runs the main looper (and its frames) until [done] holds; the app's calls answer on OkHttp's threads. */
        fun until(done: () -> Boolean) {
            // Ten seconds of real time; after that check throws IllegalStateException with "timed
            // out".
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                // Advances Robolectric's clock by one 16 ms frame and runs what has come due,
                // including posted network answers.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                // The real sleep gives the network threads time to answer between passes.
                Thread.sleep(10)
            }
        }
    }

    /** Types the phone number, ticks the agreement, presses 获取验证码 and opens the page the app starts. */
    private fun openCodePage(page: PhoneInputActivity = Robolectric.buildActivity(PhoneInputActivity::class.java).setup().get()): VerificationCodeActivity {
        page.requireViewById<EditText>(R.id.phoneEditText).setText(phone)
        page.requireViewById<CheckBox>(R.id.agreementCheckBox).performClick()
        val send = page.requireViewById<Button>(R.id.sendCodeButton)
        assertTrue(send.isEnabled)
        // performClick returns true only when the button has a click listener, so this also checks
        // that one is set.
        assertTrue(send.performClick())
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in next at the moment
        // it is found.
        until { shadowOf(page).nextStartedActivity?.also { next = it } != null }
        assertEquals(VerificationCodeActivity::class.java.name, next!!.component!!.className)
        // Building the page from that intent carries over whatever extras the phone page put on
        // it.
        return Robolectric.buildActivity(VerificationCodeActivity::class.java, next).setup().get()
    }

    /** Types [code] a digit at a time into the box that has the focus, as the keyboard does. */
    private fun type(page: VerificationCodeActivity, code: String) =
        code.forEach { page.codeInputs.single { box -> box.isFocused }.append(it.toString()); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Fails with a NullPointerException if no code was sent for this phone.
     */
    private fun sentCode() = backend.state.smsCodes[phone]!!["code"] as String

    @Test
    fun theSentCodeTypedOnTheCodePageLogsTheUserIn() {
        val page = openCodePage()
        type(page, sentCode())
        until { page.isFinishing }
        assertEquals(phone, auth.currentUser.value!!.phone)
        assertTrue(auth.isLoggedIn())
        // A new session on the server maps to this phone.
        assertTrue(backend.state.sessions.containsValue(phone))
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongCodeShowsTheErrorAndNobodyIsLoggedIn() {
        val page = openCodePage()
        // Picks a code that cannot match: a sent "0000" gives "1111", any other code gives "0000".
        type(page, if (sentCode() == "0000") "1111" else "0000")
        until { AppLauncher.texts(page).contains("验证码错误，请重新输入") }
        assertFalse(page.isFinishing)
        assertNull(auth.currentUser.value)
        assertFalse(auth.isLoggedIn())
        // A wrong code must not create any session on the server.
        assertTrue(backend.state.sessions.isEmpty())
    }

    @Test
    fun askingAgainWithinAMinuteShowsTooFrequent() {
        // Built here rather than inside openCodePage, so the same phone page can be pressed again
        // afterwards.
        val page = Robolectric.buildActivity(PhoneInputActivity::class.java).setup().get()
        openCodePage(page)
        // Back on the phone page, the user asks for another code at once; the backend refuses it (400103).
        assertTrue(page.requireViewById<Button>(R.id.sendCodeButton).performClick())
        until { AppLauncher.texts(page).contains("发送频繁，请稍后再试") }
        // Null means no second code page was started.
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
