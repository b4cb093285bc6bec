package unnamed

import java.util.UUID

/** Ids that go with every client log: this app run, and the diagnostic session while one runs. */
class ObservabilityContextStore {
    @JvmField val lock = Any()
    @JvmField val appSessionId: String = UUID.randomUUID().toString()
    /** Diagnostic session id, written under [lock]. */
    @JvmField var sessionId: String? = null

    fun current(): ObservabilityContextSnapshot = synchronized(lock) {
        ObservabilityContextSnapshot(appSessionId, RecordingTelemetry.sessionId, sessionId, null, null)
    }
}
