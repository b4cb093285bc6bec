package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.PokerRecorderApplication

/**
 * Init task of the "CommonConfig" network dependency: fetches the common config through the
 * registry's config manager. Returns whether the fetch succeeded.
 */
class CommonConfigCoroutine(private val application: PokerRecorderApplication) {
    suspend operator fun invoke(context: Context): Boolean {
        application.ensureLateRegistry()
        AppLogger.debug("🌐 [NetworkDependency] 开始获取通用配置")
        return application.lateRegistry.getCommonConfigManager().get().fetchCommonConfig()
    }
}
