/*
 * Turns subscriber counts into sharing signals. Any subscriber emits START. Zero subscribers emit
 * STOP after a zero pause, and the reset signal only after a Long.MAX_VALUE pause.
 */
package unnamed

class RepeatingEmitLambda(
    private val `this$0`: SharingStartedWhileSubscribed
) : suspend (FlowCollector4, Int) -> Unit {
    override suspend fun invoke(`$this$transformLatest`: FlowCollector4, subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            `$this$transformLatest`.emit(SharingSignal.START)
        } else {
            Delays.pause(0L)
            `$this$transformLatest`.emit(SharingSignal.STOP)
            Delays.pause(Long.MAX_VALUE)
            `$this$transformLatest`.emit(SharingSignal.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
