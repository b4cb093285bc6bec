/*
 * Forces a fresh fetch of the activity config through the manager's config source, then writes the
 * result into the manager's state values. When the response carries an activity, that activity is
 * stored, cached and applied to the app icon, and the popup is shown on the main thread if a
 * pending Activity is still alive. When it carries none, the activity state, SKU list, cache and
 * icon are all reset. Non-success responses and exceptions are only logged.
 */
package unnamed

import android.app.Activity
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfigResponse
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 网络恢复后的活动配置刷新器。
 *
 * 网络恢复后通过强制刷新获取最新的活动配置，
 * 并根据配置状态决定是否显示活动弹窗。
 *
 * @param popupManager 活动配置管理器，提供配置源、状态流和弹窗显示能力
 */
class ActivityPopupRefresher(
    private val popupManager: ActivityConfigManager
) {

    /**
     * 网络恢复后拉取活动配置并根据配置状态决定是否显示弹窗。
     *
     * 完整流程：
     * 1. 强制从服务端拉取最新配置
     * 2. 将拉取结果写入内存 StateFlow（isFeatureEnabled、skuList、activityConfig）
     * 3. 活动有效时：缓存配置、更新图标、在主线程显示弹窗
     * 4. 活动无效时：清除配置、重置图标
     * 5. 拉取失败仅记录日志
     */
    suspend fun refresh() {
        try {
            AppLogger.instance.info("🎉 [ActivityPopup] 开始拉取活动配置（网络恢复后）...")

            val configSource = popupManager.configSource
            val response: ApiResponse<ActivityConfigResponse> = configSource.requestExecutor.execute(
                { ActivityConfigFetcher(configSource).fetch() },
                forceRefresh = true,
            )

            // A success flag alone is not enough: null data also returns early, which is what
            // keeps the `!!` below from throwing.
            if (!response.isSuccess || response.data == null) {
                val errorMsg = "网络恢复后拉取活动配置返回非成功: code=${response.code}"
                AppLogger.instance.warn("🎉 [ActivityPopup] $errorMsg")
                return
            }

            val config: ActivityConfigResponse = response.data!!
            val isFeatureEnabled = config.isActive
            // Null SKUs become an empty list, so the SKU state never holds null.
            val skuList: List<ActivitySKU> = config.skus ?: emptyList()

            // The flag and SKU list are published before the activity check; when the activity is
            // null, the SKU list is cleared again below.
            popupManager.isFeatureEnabledState.value = isFeatureEnabled
            popupManager.skuListState.value = skuList

            val activity = config.activity
            if (activity != null) {
                popupManager.activityConfigState.value = activity
                popupManager.cacheActivityConfig(activity)
                AppLogger.instance.info("🎉 [ActivityPopup] 网络恢复后活动配置已更新: ${activity.name}")

                popupManager.applyAppIcon(activity, isFeatureEnabled)

                val activityRef: Activity? = popupManager.pendingActivity
                // Only a live Activity gets the popup; a null, finishing or destroyed one is
                // skipped.
                if (activityRef != null && !activityRef.isFinishing && !activityRef.isDestroyed) {
                    // Uses a new Main-dispatcher scope whose job is not tied to the caller's, so
                    // refresh returns without waiting for the popup.
                    CoroutineScope(Dispatchers.Main).launch {
                        popupManager.showPopupImage(activityRef)
                    }
                }
            } else {
                popupManager.activityConfigState.value = null
                popupManager.skuListState.value = emptyList()
                popupManager.clearConfigCache()
                popupManager.resetAppIcon()
            }

        } catch (e: Exception) {
            // Any Exception from the fetch or the state updates ends here, so callers never see a
            // failure.
            AppLogger.instance.error(e, "🎉 [ActivityPopup] 网络恢复后拉取活动配置失败")
        }
    }
}
