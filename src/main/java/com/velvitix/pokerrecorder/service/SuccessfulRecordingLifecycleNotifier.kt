/*
 * Runs the side effects of a confirmed new game through injected callbacks, in a fixed order: read
 * the first-recording state, log, check the diagnostic-upload threshold, increment the success
 * count, mark the first recording done, then fire the first-recording hook. Each callback sits in
 * its own try block, so a thrown Exception is logged with the source tag and the remaining steps
 * still run.
 */
package com.velvitix.pokerrecorder.service

import unnamed.AppLogger

internal class SuccessfulRecordingLifecycleNotifier(
    private val incrementSuccessfulRecording: () -> Unit,
    private val markFirstRecordingCompleted: () -> Unit,
    private val onAutoGameResetDetected: (Long) -> Boolean,
    private val isFirstSuccessfulRecording: () -> Boolean = { false },
    private val onFirstSuccessfulRecording: (String, Map<String, Any?>, Long) -> Unit = { _, _, _ -> },
) {
    fun onNewGameDetected(
        source: String,
        properties: Map<String, Any?> = emptyMap(),
        timestampMs: Long = System.currentTimeMillis(),
    ) {
        // This is read before markFirstRecordingCompleted runs, so it reflects the state before
        // this game. If the read throws, the flag stays false and the first-recording hook is
        // skipped.
        var shouldTrackFirstRecord = false
        try {
            shouldTrackFirstRecord = isFirstSuccessfulRecording()
        } catch (e: Exception) {
            AppLogger.error(e, "【%s成功记牌】读取首次记牌状态失败", source)
        }
        AppLogger.info("【%s成功记牌】已确认新牌局，handCount=%s", source, properties["hand_count"] ?: "unknown")
        try {
            if (onAutoGameResetDetected(timestampMs)) {
                AppLogger.warn("【%s成功记牌】诊断上传达到阈值，等待录屏服务轮转 segment", source)
            }
        } catch (e: Exception) {
            AppLogger.error(e, "【%s成功记牌】诊断上传阈值处理失败", source)
        }
        try {
            incrementSuccessfulRecording()
        } catch (e: Exception) {
            AppLogger.error(e, "【%s成功记牌】成功记牌计数递增失败", source)
        }
        try {
            markFirstRecordingCompleted()
        } catch (e: Exception) {
            AppLogger.error(e, "【%s成功记牌】首次记牌完成标记失败", source)
        }
        if (shouldTrackFirstRecord) {
            try {
                onFirstSuccessfulRecording(source, properties, timestampMs)
            } catch (e: Exception) {
                AppLogger.error(e, "【%s成功记牌】首次成功记牌埋点失败", source)
            }
        }
    }
}
