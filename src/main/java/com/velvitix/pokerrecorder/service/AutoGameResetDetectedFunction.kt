/*
 * Handles one detected automatic game reset. Under coordinator.lock it updates the shared reset
 * count and last reset timestamp, then picks one of four outcomes and stores it in a
 * RotationResult. After the lock is released, it writes the reset event to the segment, plus an
 * upload-request event only when a rotation was requested. It returns that rotation flag.
 */
package com.velvitix.pokerrecorder.service

import unnamed.AppLogger
import unnamed.DiagnosticCollector
import unnamed.RotationResult

/**
 * Callable form of onAutoGameResetDetected on the given DiagnosticCollector. It returns true only
 * when this reset requested a segment rotation.
 */
internal class AutoGameResetDetectedFunction(
    private val receiver: DiagnosticCollector,
) : (Long) -> Boolean {
    override fun invoke(timestampMs: Long): Boolean {
        val coordinator = this.receiver.coordinator
        // The count, timestamp and pending reason are read and updated in one locked block, so two
        // concurrent calls cannot both request a rotation.
        val result = synchronized(coordinator.lock) {
            // With no active segment, nothing is written and the counters stay unchanged.
            val segment = coordinator.segment ?: return false
            // A stored timestamp of 0 means no earlier auto reset in the current window
            val previousTimestampMs = coordinator.lastAutoResetTimestampMs.takeIf { it > 0L }
            // This is null on the first reset of a window. A timestamp earlier than the stored one
            // gives a negative value, which falls through to the last branch.
            val intervalMs = previousTimestampMs?.let { timestampMs - it }
            val count = coordinator.autoResetCount + 1
            val payload = mapOf(
                "timestampMs" to timestampMs,
                "count" to count,
                "previousTimestampMs" to previousTimestampMs,
                "intervalMs" to intervalMs,
            )
            // While a rotation is already pending, this reset starts a new window instead of
            // requesting another rotation.
            if (coordinator.pendingRotationReason != null) {
                coordinator.autoResetCount = 1
                coordinator.lastAutoResetTimestampMs = timestampMs
                val logger = AppLogger.logger
                logger.tag("DiagnosticSessionCoordinator")
                logger.log("\u81ea\u52a8\u91cd\u7f6e\u5df2\u89e6\u53d1\u5f85\u8f6e\u8f6c\uff0c\u5ffd\u7565\u91cd\u590d\u4e0a\u4f20\u8bf7\u6c42")
                RotationResult(segment, payload, null, false)
            } else if (previousTimestampMs == null) {
                coordinator.autoResetCount = 1
                coordinator.lastAutoResetTimestampMs = timestampMs
                RotationResult(segment, payload, null, false)
            } else if (intervalMs != null && intervalMs > 10000L && count >= 2) {
                // Request a segment rotation once repeated resets are more than 10 s apart
                coordinator.pendingRotationReason = "auto_reset_threshold"
                val logger = AppLogger.logger
                logger.tag("DiagnosticSessionCoordinator")
                logger.log(
                    "\u81ea\u52a8\u91cd\u7f6e\u8fbe\u5230\u4e0a\u4f20\u9608\u503c\uff0c\u51c6\u5907\u8f6e\u8f6c\u8bca\u65ad segment: intervalMs=" +
                        intervalMs
                )
                // Zeroing both fields makes the next reset count as the first of a fresh window.
                // For example, a stored reset at 5000 with count 1 and this one at 20000 gives
                // intervalMs 15000 and count 2.
                coordinator.autoResetCount = 0
                coordinator.lastAutoResetTimestampMs = 0L
                val uploadPayload = mapOf(
                    "timestampMs" to timestampMs,
                    "intervalMs" to intervalMs,
                    "count" to count,
                    "rotationReason" to "auto_reset_threshold",
                )
                RotationResult(segment, payload, uploadPayload, true)
            } else {
                // Resets 10 s or less apart restart the window here. For example, 5000 then 12000
                // gives intervalMs 7000, and the window restarts at 12000 with count 1.
                coordinator.autoResetCount = 1
                coordinator.lastAutoResetTimestampMs = timestampMs
                if (intervalMs != null) {
                    val logger = AppLogger.logger
                    logger.tag("DiagnosticSessionCoordinator")
                    logger.log(
                        "\u81ea\u52a8\u91cd\u7f6e\u672a\u8fbe\u5230\u4e0a\u4f20\u9608\u503c\uff0c\u91cd\u7f6e\u8ba1\u6570\u7a97\u53e3: intervalMs=" +
                            intervalMs
                    )
                }
                RotationResult(segment, payload, null, false)
            }
        }
        // Events are appended only after coordinator.lock is released.
        coordinator.segmentWriter.appendEvent(result.segment, "auto_game_reset_detected", result.payload)
        val secondaryPayload = result.secondaryPayload
        if (secondaryPayload != null) {
            coordinator.segmentWriter.appendEvent(result.segment, "auto_game_reset_upload_requested", secondaryPayload)
        }
        return result.rotated
    }
}
