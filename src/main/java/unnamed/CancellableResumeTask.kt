/*
 * Runs one of two actions, chosen by kind: kind 0 cancels the waiting continuation with a cause
 * built from this task's job, and any other kind resumes it with Unit. Only kind 0 reports that
 * dispatch is needed. For a reusable continuation, the delegate's result slot is settled by
 * compare-and-set before cancelWith runs.
 */
package unnamed

internal class CancellableResumeTask(
    private val continuation: ContinuationAwaiter,
    private val kind: Int
) : TaskBase() {

    override val isDispatchNeeded: Boolean
        get() = when (kind) {
            0 -> true
            else -> false
        }

    override fun dispatch(cause: Throwable?) {
        when (kind) {
            0 -> {
                val parentJob = job()
                val cancellation = continuation.cancellationCause(parentJob)
                if (continuation.isReusable()) {
                    val delegate = continuation.delegate
                    val dispatched = delegate as DispatchedCont
                    // Retries until one branch settles. A slot holding the marker takes the
                    // cancellation and ends dispatch. A slot already holding a Throwable ends
                    // dispatch unchanged. Any other value is cleared to null and falls through to
                    // cancelWith.
                    loop@while (true) {
                        val updater = DispatchedCont.resultUpdater
                        val state = updater.get(dispatched)
                        val marker = EnumEntriesFactory.undefined
                        if (state == marker) {
                            do {
                                // The CAS is retried only while the slot still holds the marker;
                                // if another thread changed it, the outer loop reads the slot
                                // again.
                                if (updater.compareAndSet(dispatched, marker, cancellation)) {
                                    return
                                }
                            } while (updater.get(dispatched) == marker)
                        } else if (state is Throwable) {
                            return
                        } else {
                            do {
                                // Clearing the slot succeeds only if it still holds the value read
                                // above; otherwise the outer loop reads the slot again.
                                if (updater.compareAndSet(dispatched, state, null)) {
                                    break@loop
                                }
                            } while (updater.get(dispatched) == state)
                        }
                    }
                }
                continuation.cancelWith(cancellation)
                // Only non-reusable continuations are released after cancelling.
                if (!continuation.isReusable()) {
                    continuation.release()
                }
            }
            else -> {
                // Every kind other than 0 takes this path.
                continuation.resumeWith(Result.success(Unit))
                return
            }
        }
    }
}
