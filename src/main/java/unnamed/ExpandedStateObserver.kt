package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Follows the activity feature switch of the config manager, so the screen learns when the
 * activity ends or starts while it is open.
 */
class ExpandedStateObserver(private val host: SubscriptionPlansViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = host.getStore() ?: return
        store.featureEnabledState.collect { enabled -> host.loadingState.value = enabled }
    }
}
