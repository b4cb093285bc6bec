package unnamed

import android.content.Context
import android.graphics.Bitmap

/**
 * Front of the diagnostic session: events and Lua log lines go to the DiagnosticSessionCoordinator,
 * which writes them into the current segment.
 */
class DiagnosticCollector(@JvmField val coordinator: DiagnosticSessionCoordinator) {

    fun report(event: String, payload: Map<String, Any?>) = coordinator.recordEvent(event, payload)

    fun recordEvent(event: String, payload: Map<String, Any?>) = coordinator.recordEvent(event, payload)

    fun collect(event: String, payload: Map<String, Any?>) = coordinator.recordEvent(event, payload)

    fun record(event: String, payload: Map<String, Any?>) = coordinator.recordEvent(event, payload)

    /** Marks a game reset (e.g. "manual_game_reset") as an event of the current segment. */
    fun markReset(reason: String) = coordinator.recordEvent(reason, emptyMap<String, Any?>())

    /** Counts a captured frame and records it with its capture figures. */
    fun captureFrame(bitmap: Bitmap, timestampMs: Long, payload: Map<String, Any?>) {
        coordinator.frameCounter++
        coordinator.lastFrameTimeMs = timestampMs
        coordinator.recordEvent("frame_captured", payload + mapOf("timestampMs" to timestampMs, "frameIndex" to coordinator.frameCounter))
    }

    fun collect(timestampMs: Long, level: String, source: String, message: String) = addLog(timestampMs, level, source, message)

    /** Appends a log line to the current segment; without a segment the line is dropped. */
    fun addLog(timestampMs: Long, level: String, source: String, message: String) {
        val segment = coordinator.currentSegment() ?: return
        try {
            coordinator.segmentWriter.appendLuaLog(segment, timestampMs, level, source, message)
        } catch (e: Exception) {
            AppLogger.tree.tag("DiagnosticCollector")
            AppLogger.tree.warn(e, "写入诊断日志失败")
        }
    }

    companion object {
        @Volatile private var instance: DiagnosticCollector? = null

        @JvmStatic
        fun getInstance(context: Context): DiagnosticCollector =
            instance ?: synchronized(this) {
                instance ?: DiagnosticCollector(DiagnosticSessionCoordinator.getInstance(context)).also { instance = it }
            }

        @JvmStatic
        fun forContext(context: Context): DiagnosticCollector = getInstance(context)
    }
}
