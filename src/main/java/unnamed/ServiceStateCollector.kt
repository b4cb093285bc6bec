package unnamed

import com.velvitix.pokerrecorder.service.SubscriptionService
import kotlinx.coroutines.CoroutineScope

/**
 * Mirrors the user's membership tier from the service into the screen.
 */
class ServiceStateCollector(
    private val service: SubscriptionService,
    private val viewModel: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.subscriptionStatus.collect { status -> viewModel.tierState.value = status }
    }
}
