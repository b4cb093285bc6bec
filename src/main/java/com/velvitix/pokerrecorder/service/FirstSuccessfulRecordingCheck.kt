/*
 * Returns true only when the stored flow state value equals 0.
 */
package com.velvitix.pokerrecorder.service

import unnamed.PreferenceHolder

private class FirstSuccessfulRecordingCheck(
    receiver: Any,
) : () -> Boolean {
    override fun invoke(): Boolean = PreferenceHolder.flowState.value == 0
}
