package unnamed

import java.util.UUID

/** Ids that go with every client log: this app run, the recording and diagnostic sessions, the user. */
class ObservabilityContextStore {
    @JvmField val lock = Any()
    @JvmField val appSessionId: String = UUID.randomUUID().toString()
    /** Diagnostic session id, written under [lock], like the fields below. */
    @JvmField var sessionId: String? = null
    @JvmField var recordingSessionId: String? = null
    @JvmField var userId: String? = null
    /** Whether the recording's overlay runs in the accessibility host; null until first reported. */
    @JvmField var usesAccessibility: Boolean? = null

    /** A new recording session: its id, and no overlay host reported yet. */
    fun startSession(recordingSessionId: String?) = synchronized(lock) {
        this.recordingSessionId = recordingSessionId
        usesAccessibility = null
    }

    fun current(): ObservabilityContextSnapshot = synchronized(lock) {
        ObservabilityContextSnapshot(appSessionId, recordingSessionId, sessionId, userId, usesAccessibility)
    }
}
