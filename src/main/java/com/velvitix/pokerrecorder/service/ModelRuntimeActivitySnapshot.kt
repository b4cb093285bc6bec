/*
 * Immutable record of recording-start progress, its reasons, and when it was updated.
 */
package com.velvitix.pokerrecorder.service

data class ModelRuntimeActivitySnapshot(
    val recordingStartInProgress: Boolean,
    val recordingStartReason: String?,
    val recordingStartFinishedReason: String?,
    val updatedAtMs: Long,
)
