package unnamed

import com.velvitix.pokerrecorder.PokerRecorderApplication
import kotlinx.coroutines.CancellationException

/**
 * The refresh that ForegroundRefreshController runs each time the app comes to the foreground.
 * Returns whether both configs were refreshed; an exception counts as not refreshed.
 */
class CommonConfigForegroundRefreshCoroutine(private val application: PokerRecorderApplication) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean =
        try {
            application.ensureLateRegistry()
            application.lateRegistry.getCommonConfigManager().get().refreshConfigs()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error(e, "🌐 前台刷新 common-config 异常")
            false
        }
}
