/*
 * Checks that ApkVerifier answers both a plain-text file and a path that does not exist with
 * INVALID_APK_SIGNATURE, rather than throwing.
 */
package unnamed

import android.app.Application
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A downloaded update that is not a readable APK is refused before install. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkVerifierTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun unreadableOrMissingDownloadIsRefused() {
        val damaged = File.createTempFile("update", ".apk").apply { writeText("not an apk") }
        // Both calls share one verifier and one version string, so only the file differs.
        val verifier = ApkVerifier(context, 0)
        assertEquals(ApkVerificationFailure.INVALID_APK_SIGNATURE, verifier.verify(damaged, "1.3.9"))
        assertEquals(ApkVerificationFailure.INVALID_APK_SIGNATURE, verifier.verify(File(damaged.parent, "absent.apk"), "1.3.9"))
    }
}
