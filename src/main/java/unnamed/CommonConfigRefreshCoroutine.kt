package unnamed

import com.velvitix.pokerrecorder.PokerRecorderApplication
import kotlinx.coroutines.CancellationException

/** Refreshes the common and game configs after a login; a failure is only logged. */
class CommonConfigRefreshCoroutine(private val application: PokerRecorderApplication) {
    suspend operator fun invoke() {
        try {
            application.ensureLateRegistry()
            val refreshed = application.lateRegistry.getCommonConfigManager().get().refreshConfigs()
            AppLogger.info("🌐 登录后刷新 common-config: $refreshed")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error(e, "🌐 登录后刷新 common-config 失败")
        }
    }
}
