package unnamed

import com.velvitix.pokerrecorder.service.SubscriptionService
import kotlinx.coroutines.CoroutineScope

/**
 * Takes each product list the service publishes; a non-empty list ends loading and, while nothing
 * is chosen yet, picks the default product.
 */
class ServiceProductsCollector(
    private val service: SubscriptionService,
    private val viewModel: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.products.collect { products ->
            viewModel.productsState.value = products
            if (products.isNotEmpty()) {
                viewModel.loadingState.value = false
                if (viewModel.purchaseState.value == null) viewModel.selectDefaultProduct()
            }
        }
    }
}
