/*
 * Collects the flow at one index into an emitter tagged with that index, so a shared callback can
 * tell which flow each value came from.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CountdownCollectJob(
    private val `$flows`: Array<ValueFlow<Any?>>,
    private val index: Int,
    private val `$remainingFlows`: AtomicInteger,
    private val `$completion`: ChangeCallback
) : suspend TaskScope.() -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        try {
            this.`$flows`[this.index].collect(IndexedEmitter(this.`$completion`, this.index))
        } finally {
            // The last flow to finish closes the shared callback
            if (this.`$remainingFlows`.decrementAndGet() == 0) {
                this.`$completion`.close(null as Any?)
            }
        }
    }
}
