package unnamed

import com.velvitix.pokerrecorder.service.SubscriptionService

class ProductsLoadingCollector(
    val service: SubscriptionService,
    val viewModel: SubscriptionViewModel,
) {
    suspend fun run() {
        service.isProductsLoading.collect(
            ProductsLoadingHandler(viewModel, 2),
        )
        // Reached only if collect returns. The function declares that can never happen.
        throw KotlinNothingValueException()
    }
}
