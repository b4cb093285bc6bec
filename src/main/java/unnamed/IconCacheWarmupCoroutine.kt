package unnamed

import com.velvitix.pokerrecorder.PokerRecorderApplication

/**
 * Brings up the image preloader after startup, so the icons and images named in the common
 * config are fetched into the image cache before a screen needs them. A failure is only logged.
 */
class IconCacheWarmupCoroutine(private val application: PokerRecorderApplication) {
    suspend operator fun invoke() {
        try {
            application.ensureLateRegistry()
            application.lateRegistry.getImagePreloader().get()
            AppLogger.debug("🖼️ 图片缓存预热已启动")
        } catch (e: Exception) {
            AppLogger.error(e, "🖼️ 图片缓存预热失败")
        }
    }
}
