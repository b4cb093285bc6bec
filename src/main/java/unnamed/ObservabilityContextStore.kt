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
    @JvmField var recordingUsesAccessibilityOverlay: Boolean? = null

    fun current(): ObservabilityContextSnapshot = synchronized(lock) {
        ObservabilityContextSnapshot(appSessionId, recordingSessionId, sessionId, userId, recordingUsesAccessibilityOverlay)
    }
}
