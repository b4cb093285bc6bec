/*
 * Loads VIP plans through the repository and publishes them to the subscription view model. Sorted
 * products go into productsState, and errors are written as text into selectedProductState.
 * loadingState is true for the whole call and is reset to false on both normal and exceptional
 * exit.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.subscription.VIPPlan
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class LoadProductsLambda(
    private val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = true
        // Clears any earlier error message before the request starts.
        viewModel.selectedProductState.value = null
        try {
            try {
                val repository = viewModel.subscriptionRepository
                val result: ApiResponse<List<VIPPlan>> =
                    repository.networkService.executeRequest({ repository.api.getVipPlans() }, true)
                // Only code 200000 counts as success. A null message falls back to a fixed error
                // text.
                if (result.code != 200000) {
                    val message = result.message ?: "加载产品列表失败"
                    viewModel.selectedProductState.value = message
                    AppLogger.warning("❌ [SubscriptionViewModel] API响应失败: $message")
                } else {
                    // Null data becomes an empty product list, which is still published. Products
                    // are ordered by ascending priority.
                    val productsResponse = result.data ?: emptyList()
                    val products = productsResponse.map { plan -> SubscriptionViewModel.toSubscriptionProduct(viewModel, plan) }
                        .sortedBy { it.priority }
                    viewModel.productsState.value = products
                    try {
                        // The event is sent only when no subscription service exists. Analytics
                        // errors are swallowed so they cannot fail the load.
                        if (viewModel.subscriptionService == null) {
                            Analytics.trackEvent(
                                "Purchase_StoreKit_Products_Load_Success",
                                mapOf(
                                    Pair("products_count", products.size),
                                    Pair("source", "vm_fallback")
                                )
                            )
                        }
                    } catch (_: Exception) {
                    }
                    // A default product is chosen only while purchaseState is null.
                    if (viewModel.purchaseState.value == null) {
                        viewModel.selectDefaultProduct()
                    }
                    AppLogger.info("✅ [SubscriptionViewModel] API直接加载产品成功: ${products.size} 个")
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not reported as a network error.
                throw e
            } catch (e: Exception) {
                // Other exceptions from the request or the mapping become an error message instead of
                // propagating.
                AppLogger.error(e, "❌ [SubscriptionViewModel] API直接加载失败")
                viewModel.selectedProductState.value = "网络请求失败: ${e.message}"
            }
            viewModel.loadingState.value = false
        } catch (t: Throwable) {
            // Covers the rethrown cancellation and any other throwable, so loading never stays
            // true.
            viewModel.loadingState.value = false
            throw t
        }
    }
}
