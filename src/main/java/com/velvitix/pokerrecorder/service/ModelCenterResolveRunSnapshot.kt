/*
 * Holds how one model resolve ran, derives whether a remote check was attempted and whether
 * freshness was confirmed, and formats all of it for logs.
 */
package com.velvitix.pokerrecorder.service

data class ModelCenterResolveRunSnapshot(
    val resolveMode: ModelResolveMode,
    val remoteAllowed: Boolean,
    val remoteResponseReceived: Boolean,
    val selectedFrom: ModelSelectionRunSource
) {
    val remoteAttempted: Boolean
        get() = resolveMode == ModelResolveMode.REMOTE_IF_ALLOWED && remoteAllowed
    /**
     * Requires an actual attempt, so remoteResponseReceived=true with remoteAllowed=false still
     * yields false.
     */
    val remoteFreshnessConfirmed: Boolean
        get() = remoteAttempted && remoteResponseReceived

    fun logSummary(): String =
        "resolveMode=$resolveMode, remoteAttempted=$remoteAttempted, remoteResponseReceived=$remoteResponseReceived, selectedFrom=$selectedFrom, remoteFreshnessConfirmed=$remoteFreshnessConfirmed"
}
