/*
 * Runs as a suspend block that loads the current promotion activity for the subscription plans
 * screen. It raises expandedState while it works, fetches config from the store, and then takes
 * one of two paths: it reports that no activity is running, or it fills the VIP and SVIP SKU
 * lists, sorted against the config, and selects a default product. expandedState is lowered again
 * on the no-activity, success and exception paths, and exceptions are reported through
 * errorMessage.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ActivityLoadLambda(
    private val viewModel: SubscriptionPlansViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.expandedState.value = true
        viewModel.errorMessage.value = null
        try {
            viewModel.getStore()?.fetchConfig()
            // Waits half a second after fetchConfig before the current activity and the feature
            // flag are read back.
            delay(500L)

            val config = viewModel.getStore()?.getCurrentActivity()
            // A missing store counts as disabled, so the branch below then reports that there is
            // no activity.
            val enabled = viewModel.getStore()?.isFeatureEnabled() ?: false
            viewModel.activityConfigState.value = config
            viewModel.loadingState.value = enabled

            if (!enabled || config == null) {
                AppLogger.instance.info("🎉 当前无活动或活动未激活")
                viewModel.errorMessage.value = "当前无活动"
                viewModel.expandedState.value = false
                return
            }

            val store = viewModel.getStore()
            val vip = store?.getVipSkus() ?: emptyList()
            val svip = viewModel.getStore()?.getSvipSkus() ?: emptyList()
            viewModel.vipSkus.value = SubscriptionPlansViewModel.sortSkus(viewModel, vip, config)
            viewModel.svipSkus.value = SubscriptionPlansViewModel.sortSkus(viewModel, svip, config)
            AppLogger.instance.debug("🎉 活动 SKU 加载完成: VIP=${vip.size}, SVIP=${svip.size}")
            viewModel.selectDefaultProduct()
            viewModel.expandedState.value = false
        } catch (e: Exception) {
            AppLogger.instance.error(e, "🎉 加载活动数据失败")
            viewModel.errorMessage.value = "加载失败: ${e.message}"
            viewModel.expandedState.value = false
        }
    }
}
