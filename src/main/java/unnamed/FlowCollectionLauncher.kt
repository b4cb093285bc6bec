/*
 * When owner has an events channel, sends it a DelayStrategyFlow wrapping config; otherwise does
 * nothing.
 */
package unnamed

class FlowCollectionLauncher(
    val owner: FlowOwner,
    val config: DelayStrategy
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val events = owner.events
        if (events != null) {
            val event = DelayStrategyFlow(config)
            events.send(event)
        }
    }
}
