/*
 * Copies each activity configuration from the view model's store into its own state. With no store
 * it returns at once; otherwise collect suspends while the flow keeps emitting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateFlowObserver(val host: SubscriptionPlansViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val subscriptionRepository = host.getStore() ?: return
        val activityConfigFlow = subscriptionRepository.activityConfigState
        activityConfigFlow.collect { config -> host.activityConfigState.value = config }
    }
}
