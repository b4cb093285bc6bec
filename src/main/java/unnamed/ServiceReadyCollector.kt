package unnamed

import com.velvitix.pokerrecorder.service.SubscriptionService
import kotlinx.coroutines.CoroutineScope

/**
 * Ends the screen's loading state once the service reports its products ready.
 */
class ServiceReadyCollector(
    private val service: SubscriptionService,
    private val viewModel: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.isProductsReady.collect { ready -> if (ready) viewModel.loadingState.value = false }
    }
}
