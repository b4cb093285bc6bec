/*
 * A single shared state string changes only inside markState or clearState, each under lock, and
 * each change is published before the lock is released, so the published values follow the order
 * of the changes.
 */
package unnamed

/**
 * The state of the current capture session ("recording_starting", "recording_active",
 * "recording_error"); persistState() publishes it through RecordingStatusCenter.
 */
object CaptureStateStore {
    fun interface SessionTracker {
        fun startSession(sessionId: String?)
    }

    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var sessionTracker: ObservabilityContextStore? = null

    @Volatile
    @JvmField
    var state: String? = null

    fun markState(newState: String) {
        synchronized(lock) {
            state = newState
            persistState()
        }
    }

    fun clearState() {
        synchronized(lock) {
            state = null
            persistState()
        }
    }

    @JvmStatic
    fun persistState() {
        // A null state, as clearState leaves it, is reported as "idle".
        RecordingStatusCenter.updateStatus(state ?: "idle")
    }
}
