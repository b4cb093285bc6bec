package unnamed

import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.service.DataUploadRuntimeManager

/**
 * Brings up the recognition data-upload runtime at startup. It stays disabled until a data-upload
 * config check enables it. A failure is only logged.
 */
class PendingUploadsCoroutine(private val application: PokerRecorderApplication) {
    suspend operator fun invoke() {
        try {
            DataUploadRuntimeManager.getInstance(application)
            AppLogger.debug("📤 数据上传运行时已就绪")
        } catch (e: Exception) {
            AppLogger.error(e, "📤 数据上传运行时初始化失败")
        }
    }
}
