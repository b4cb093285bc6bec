/*
 * Pairs a packing decision with its manifest and any per-candidate summaries, which default to
 * empty.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class PackingPlanResult(
    val decision: PackingDecision,
    val manifest: PackingManifest,
    val candidateSummaries: List<PackingCandidateSummary> = emptyList(),
)
