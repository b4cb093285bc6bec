/*
 * Builds an observability snapshot in which the login user id from state replaces the store's user
 * id whenever it is non-null; for example, when state.userId is null the snapshot carries
 * current.userId. getSnapshot reads state.userId under state.lock, so a writer holding the same
 * lock is seen whole.
 */
package unnamed

import android.content.Context

/** Context of the SLS analytics events: the user id set at login and the observability ids. */
class AnalyticsSlsContextStore(
    @JvmField val context: Context,
    @JvmField val authRepository: UserPreferencesRepository,
    private val observabilityContextStore: ObservabilityContextStore
) {
    class State {
        @JvmField val lock = Any()
        @JvmField var userId: String? = null
    }

    @JvmField val state = State()

    fun getSnapshot(): ObservabilityContextSnapshot {
        val current = observabilityContextStore.current()
        val userId = synchronized(state.lock) { state.userId }
        return ObservabilityContextSnapshot(
            current.appSessionId, current.recordingSessionId, current.diagnosticSessionId,
            userId ?: current.userId, current.recordingUsesAccessibilityOverlay
        )
    }
}
