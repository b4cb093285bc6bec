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
    var sessionTracker: SessionTracker? = null

    @Volatile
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

    fun persistState() {
        RecordingStatusCenter.updateStatus(state ?: "idle")
    }
}
