/*
 * Registers a subscriber with the owner's store, then collects state for it. Under the store lock,
 * the first subscriber causes the state to be computed and sync to start. Each newly added key
 * gets the current state before collection begins outside the lock.
 */
package unnamed

import java.util.Objects

class StateCollectLambda(private val owner: StateOwner) : suspend (StateSubscriber) -> Unit {
    override suspend operator fun invoke(subscriber: StateSubscriber) {
        val key = StateKey(owner, subscriber)
        val store = owner.store

        synchronized(store.lock) {
            // A key that is already present is not added again and gets no immediate delivery.
            if (store.subscribers.add(key)) {
                if (store.subscribers.size == 1) {
                    store.state = store.computeState()
                    RecordingTelemetry.getInstance()
                    Objects.toString(store.state)
                    store.startSync()
                }
                key.deliver(store.state)
            }
        }
        val action = StateAction(7, owner, key)
        StateFlowHelper.collect(subscriber, action)
    }
}
