/*
 * Appends trace events to a file as JSON Lines, stamping each with wall-clock and elapsed-realtime
 * times. record serializes writes under a lock, empties the file once it passes a byte limit, and
 * swallows any failure so callers never see an exception.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.os.SystemClock
import com.google.gson.Gson
import java.io.File

class ModelRuntimeTraceStore(
    private val file: File,
    private val maxBytes: Long = DEFAULT_MAX_BYTES,
    private val wallClockMs: () -> Long = { System.currentTimeMillis() },
    private val elapsedRealtimeMs: () -> Long = { SystemClock.elapsedRealtime() },
) {
    // Guards the check-truncate-append sequence so concurrent calls don't interleave lines.
    private val lock = Any()
    private val gson = Gson()

    fun record(event: String, properties: Map<String, Any?> = emptyMap()) {
        if (event.isBlank()) return
        runCatching {
            synchronized(lock) {
                file.parentFile?.mkdirs()
                // Start over once the trace file grows past the size limit
                if (file.exists() && file.length() > maxBytes) {
                    // The check precedes the append, so the file may exceed maxBytes by up to one
                    // line.
                    file.writeText("")
                }
                val line = mapOf<String, Any>(
                    "wallTimeMs" to wallClockMs(),
                    "elapsedRealtimeMs" to elapsedRealtimeMs(),
                    "event" to event,
                ).toMutableMap()
                // Caller keys added after the base fields overwrite them, and blank keys and null
                // values are dropped.
                properties.forEach { (key, value) ->
                    if (key.isNotBlank() && value != null) {
                        line[key] = normalizeValue(value)
                    }
                }
                file.appendText(gson.toJson(line))
                file.appendText("\n")
            }
        }
    }

    fun traceFile(): File = file

    // Caps strings and collection elements at 2,048 characters, skipping null elements.
    private fun normalizeValue(value: Any): Any {
        return when (value) {
            is String -> value.take(MAX_STRING_VALUE_LENGTH)
            is Number, is Boolean -> value
            is Enum<*> -> value.name
            is Iterable<*> -> value.mapNotNull { it?.toString()?.take(MAX_STRING_VALUE_LENGTH) }
            is Array<*> -> value.mapNotNull { it?.toString()?.take(MAX_STRING_VALUE_LENGTH) }
            else -> value.toString().take(MAX_STRING_VALUE_LENGTH)
        }
    }

    companion object {
        const val FILE_NAME = "model_runtime_timeline.jsonl"
        private const val DEFAULT_MAX_BYTES = 524_288L
        private const val MAX_STRING_VALUE_LENGTH = 2_048

        /**
         * Uses the app's internal files directory and the default 512 KiB limit.
         */
        fun fromContext(context: Context): ModelRuntimeTraceStore {
            return ModelRuntimeTraceStore(File(context.filesDir, FILE_NAME))
        }
    }
}
