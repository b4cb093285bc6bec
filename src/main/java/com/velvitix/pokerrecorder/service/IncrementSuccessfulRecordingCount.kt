/*
 * Adds one to a success counter. The old value is read from the in-memory flow state, and the new
 * value goes back there before it is persisted under key "count".
 */
package com.velvitix.pokerrecorder.service

import unnamed.AppLogger
import unnamed.PreferenceHolder

/**
 * 成功记牌次数递增：更新计数状态并写入偏好设置。
 */
internal class IncrementSuccessfulRecordingCount(
    private val receiver: PreferenceHolder
) : Function0<Unit> {
    override fun invoke() = incrementCount()

    private fun incrementCount() {
        val current = receiver.flowState.value

        val next = current + 1
        receiver.flowState.value = next
        // If preferences is null, only the flow state changes. apply() saves the value
        // asynchronously.
        receiver.preferences?.edit()?.putInt("count", next)?.apply()

        AppLogger.debug("📊 成功记牌次数递增: " + current + " -> " + next)
    }
}
