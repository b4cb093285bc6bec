package unnamed

import kotlin.coroutines.coroutineContext

/**
 * [FlowSource] whose collection strategy is chosen by [kind]:
 * 0 runs the action in [first] on a checked sink, then collects the flow in [second];
 * 1 collects the flow in [first] and retries while the predicate in [second] accepts the failure;
 * any other value collects the [MultiFlow] in [first] until the predicate in [second] stops it.
 */
class MultiFlow(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : FlowSource {

    override suspend fun collect(collector: FlowSink) {
        when (kind) {
            0 -> {
                // The action emits through a wrapper built from the caller's context. The finally
                // releases it even if the action throws, and only after that is the second flow
                // collected with the plain collector.
                val safeSink = SafeFlowSink(collector, coroutineContext)
                try {
                    (first as SinkAction).invoke(safeSink)
                } finally {
                    safeSink.releaseIntercepted()
                }
                (second as SourceFlow).collect(collector)
            }
            1 -> {
                var attempt = 0L
                while (true) {
                    // A null cause means the upstream completed normally.
                    val cause = FlowOperations.catchFrom(first as UpstreamFlow, collector) as Throwable?
                        ?: return
                    // The attempt count starts at 0 and grows by one per retry. A false answer
                    // rethrows the original cause.
                    if (!((second as RetryPredicate).invoke(collector, cause, attempt) as Boolean)) {
                        throw cause
                    }
                    attempt++
                }
            }
            else -> {
                val upstream = first as MultiFlow
                // The abort handler below compares against this exact instance, so the sink must
                // not be shared.
                val limitingSink = LimitingSink(second as EmitPredicate, collector, 2)
                try {
                    upstream.collect(limitingSink)
                } catch (e: FlowAbortException) {
                    // Only an abort raised by this sink ends the collection quietly.
                    if (e.owner !== limitingSink) {
                        // Aborts owned by any other sink, including nested limiting sinks, keep
                        // propagating.
                        throw e
                    }
                    JobChecks.ensureActive(coroutineContext)
                }
            }
        }
    }
}
