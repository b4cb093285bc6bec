package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Mirrors the user's membership tier into the activity screen. Without a subscription service
 * the status stays NONE.
 */
class PurchaseStatusObserver(private val host: SubscriptionPlansViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = host.subscriptionService ?: return
        service.subscriptionStatus.collect { status -> host.purchaseStatus.value = status }
    }
}
