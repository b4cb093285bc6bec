/*
 * Suspends while collecting the service's products-loading flow, passing each emitted value to a
 * ProductsLoadingHandler built from the view model and 2.
 */
package unnamed

import com.velvitix.pokerrecorder.service.SubscriptionService
import kotlinx.coroutines.CoroutineScope

class ProductsLoadingCollector(
    val service: SubscriptionService,
    val viewModel: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.isProductsLoading.collect(
            ProductsLoadingHandler(viewModel, 2),
        )
    }
}
