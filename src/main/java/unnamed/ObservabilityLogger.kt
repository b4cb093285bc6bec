package unnamed

import android.content.Context

/** Writes app-level observability events (such as "app_started") with the current session context. */
object ObservabilityLogger {
    @JvmField @Volatile var appContext: Context? = null
    @JvmField @Volatile var contextStore: ObservabilityContextStore? = null

    fun logEvent(event: String) {
        val snapshot = contextStore?.current()
        AppLogger.tag("Observability")
        AppLogger.info("📈 $event: $snapshot")
    }
}
