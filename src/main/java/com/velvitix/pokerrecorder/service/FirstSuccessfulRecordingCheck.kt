package com.velvitix.pokerrecorder.service

import unnamed.FunctionReferenceBase
import unnamed.PreferenceHolder

private class FirstSuccessfulRecordingCheck(
    receiver: Any,
) : FunctionReferenceBase(
    0,
    0,
    PreferenceHolder::class.java,
    receiver,
    "isFirstSuccessfulRecording",
    "isFirstSuccessfulRecording()Z",
),
    () -> Boolean {
    /**
     * This stays true only while the stored successful-recording count is still zero.
     */
    override fun invoke(): Boolean = PreferenceHolder.successfulRecordingCount.value == 0
}
