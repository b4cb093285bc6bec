/*
 * Retry predicate that waits longer with each attempt before every retry and always returns true.
 */
package unnamed

class BackoffDelayLambda : suspend (FlowEmitter, Throwable, Long) -> Boolean {

    override suspend operator fun invoke(
        collector: FlowEmitter,
        throwable: Throwable,
        attempt: Long
    ): Boolean {
        RecordingTelemetry.getInstance()
        // The delay grows by 30000 ms per attempt, so attempt 2 waits 60000 ms unless
        // MAX_RETRY_DELAY is smaller.
        val nextRetryMs = minOf(attempt * 30000, RetryConfig.MAX_RETRY_DELAY)
        DelayHelper.delayMillis(nextRetryMs)
        return true
    }
}
