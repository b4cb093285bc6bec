package unnamed

import com.velvitix.pokerrecorder.service.SubscriptionService
import kotlinx.coroutines.CoroutineScope

/**
 * Mirrors the service's product-loading flag into the screen.
 */
class ProductsLoadingCollector(
    val service: SubscriptionService,
    val viewModel: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.isProductsLoading.collect { loading -> viewModel.loadingState.value = loading }
    }
}
