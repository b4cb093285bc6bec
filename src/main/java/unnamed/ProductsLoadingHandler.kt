package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the subscription service's product-loading flag into the screen (kind 2).
 */
class ProductsLoadingHandler(
    private val viewModel: SubscriptionViewModel,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.loadingState.value = value
    }
}
