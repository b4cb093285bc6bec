package unnamed

class StateFlowObserver(val host: SubscriptionPlansViewModel) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // A missing store or config flow ends this quietly, without collecting.
        val subscriptionRepository = host.getStore() ?: return
        val activityConfigFlow = subscriptionRepository.activityConfigState ?: return
        // collect suspends for as long as the flow emits.
        activityConfigFlow.collect(ConfigStateCollector(host, 1))
    }
}
