/*
 * The completed flag acts as a one-shot guard. Once it is stored, later calls return early, so
 * survey_pending is set at most once per preference store.
 */
package com.velvitix.pokerrecorder.service

import unnamed.AppLogger
import unnamed.SurveyPrefs

/**
 * 首次记牌完成标记：仅在尚未标记时写入完成状态并标记调研弹窗待显示。
 */
internal class MarkFirstRecordingCompleted(
    private val receiver: SurveyPrefs
) : Function0<Unit> {
    override fun invoke() = markFirstRecordingCompleted()

    private fun markFirstRecordingCompleted() {
        val p = receiver.preferences
        // A null preference store skips both the guard and the writes, but the info log below
        // still fires on every call.
        if (p != null && p.getBoolean("first_recording_completed", false)) {
            return
        }

        val pref = receiver.preferences
        if (pref != null) {
            val editor = pref.edit()
            if (editor != null) {
                editor.putBoolean("first_recording_completed", true)
                // Both flags share one editor, so a single apply() stores them together.
                editor.putBoolean("survey_pending", true)
                editor.apply()
            }
        }

        AppLogger.info("📋 首次记牌完成，标记调研弹窗待显示")
    }
}
