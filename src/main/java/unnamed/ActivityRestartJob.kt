package unnamed

import android.app.Activity
import android.content.Intent
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.PokerRecorderApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Launched on the main dispatcher after the session has been cleared (SwitchLambda kind 18): opens
 * MainActivity as a fresh task, so the app starts again logged out, and closes the activity that
 * asked for it.
 */
class ActivityRestartJob(
    private val application: PokerRecorderApplication,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val intent = Intent(application, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            AppLogger.error(e, "重启应用失败")
        }
    }
}
