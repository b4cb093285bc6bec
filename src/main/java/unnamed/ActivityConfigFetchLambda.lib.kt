/*
 * Fetches the activity configuration through the source's request handler and copies it into the
 * manager's observable states. When an activity is present, it also caches it, logs its details
 * and applies the app icon. When no activity is present, it clears the states and the cache and
 * resets the icon. A non-success response only logs a warning, and any exception is caught and
 * logged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActivityConfigFetchLambda(val viewModel: ActivityConfigManager) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            AppLogger.instance.info("🎉 开始拉取活动配置...")
            val source = viewModel.configSource
            val response =
                source.requestHandler.request({ source.api.getActivityConfig() }, true)
            // Both success and non-null data are required, so a successful response with null data
            // ends up in the warning branch.
            if (response.isSuccess && response.data != null) {
                response.data.let { data ->
                    viewModel.featureEnabledState.value = data.isActive
                    // A null SKU list is stored as empty, so the size logged below is 0.
                    viewModel.skuListState.value = data.skus ?: emptyList()
                    AppLogger.instance.info("🎉 活动 SKU 数量: ${viewModel.skuListState.value.size}")

                    if (data.activity != null) {
                        viewModel.activityConfigState.value = data.activity

                        viewModel.cacheActivityConfig(data.activity)
                        AppLogger.instance.info("🎉 活动配置已更新: ${data.activity.name}, isActive: ${data.isActive}")

                        // 记录活动详情
                        viewModel.logActivityDetails(data.activity)

                        // 应用活动图标
                        viewModel.applyAppIcon(data.activity, data.isActive)
                    } else {
                        // This overwrites the SKU list set above, so a missing activity always
                        // leaves the SKU list empty, whatever the response carried.
                        viewModel.activityConfigState.value = null
                        viewModel.skuListState.value = emptyList()

                        // 清除缓存配置
                        viewModel.clearConfigCache()
                        AppLogger.instance.info("🎉 当前无活动配置")

                        viewModel.resetAppIcon()
                    }
                }
            } else {
                AppLogger.instance.warn("🎉 拉取活动配置返回非成功: code=${response.code}")
            }
        } catch (e: Exception) {
            AppLogger.instance.error(e, "🎉 拉取活动配置失败")
        }
    }
}
