package com.velvitix.pokerrecorder.network.model.feedback

/** The user's answer to the recording-accuracy question (a RecordingAccuracyFeedbackOption code). */
data class RecordingAccuracyFeedbackRequest(
    val option: Int
)
