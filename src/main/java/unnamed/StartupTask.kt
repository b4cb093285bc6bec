package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.service.SubscriptionService

/**
 * Refreshes the subscription after a WeChat payment (posted by WXPayEntryActivity with kind 3).
 * The other kinds of the original merged class were appcompat's app-locale sync, which the real
 * appcompat library runs itself.
 */
class StartupTask(
    private val context: Context,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            // A failure is only logged, so startup continues.
            SubscriptionService.getInstance(context).refreshSubscriptionStatusWithRetry()
        } catch (e: Exception) {
            // 刷新失败只记录日志
            AppLogger.instance.error(e, "WeChatPayManager 触发刷新失败")
        }
    }
}
