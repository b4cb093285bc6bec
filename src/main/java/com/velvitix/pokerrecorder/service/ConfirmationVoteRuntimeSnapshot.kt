/*
 * Records the minimum confirmation vote count with its reason, optional 320 and 640 timing
 * averages and counts, and the time it was created.
 */
package com.velvitix.pokerrecorder.service

data class ConfirmationVoteRuntimeSnapshot(
    val minConfirmVotes: Int = 4,
    val reason: String = "default_no_complete_window",
    val windowStart: Long? = null,
    val avg320Ms: Double? = null,
    val avg640Ms: Double? = null,
    val sumAvgMs: Double? = null,
    val count320: Int? = null,
    val count640: Int? = null,
    val updatedAtMs: Long = System.currentTimeMillis()
)
