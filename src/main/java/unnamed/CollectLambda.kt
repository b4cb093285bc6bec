package unnamed

/**
 * Suspend lambda that walks the state machine's states, passing each update
 * to the collector until a finished or closed state is reached.
 */
class CollectLambda(
    private val state: LastValueHolder,
    private val stateMachine: ActivityStateMachine,
) {

    suspend operator fun invoke(collector: Function1<Any?, Unit>) {
        val machine = stateMachine
        // Runs until a finished or closed state. Only update states reach the collector; other
        // states are passed over.
        while (true) {
            val value = state.value
            if (value is FinishedState || value is ClosedState) {
                return
            }
            var next: MachineState? = null
            if (value is UpdateState) {
                collector.invoke(value)
            }
            val release = machine.stateChannel
            // The next state overwrites the holder before the loop checks it again.
            next = if (release == null) null else release.nextState() as MachineState?
            state.value = next
        }
    }
}
