/*
 * Captures a selection completion state together with a nullable selection id, last reason and
 * last error.
 */
package com.velvitix.pokerrecorder.service

data class SelectionCompletionSnapshot(
    val state: SelectionCompletionState,
    val selectionId: String?,
    val lastReason: String?,
    val lastError: String?,
)
