package com.velvitix.pokerrecorder.runtime.preprocess

import com.velvitix.pokerrecorder.service.PokerImageProcessor

/**
 * Confirms hand-colour candidates found by the bootstrap scan. A candidate rule is activated once
 * recognition finds at least one card whose centre lies in the candidate's box; candidates of a
 * scan are answered once, by the first recognition of a frame at or after the scan.
 */
class HandColorBootstrapEngine(
    private val onRuleActivated: (PreprocessGameContext?, String) -> Unit = ::bootstrapHandColor,
) {
    data class AckResult(
        val observationId: String,
        val ruleId: String,
        val candidateRect: IntBox,
        val mergedInferenceRect: IntBox,
        val recognizedItemCountInCandidateRect: Int?,
        val activated: Boolean,
        val rejectReason: String?,
    )

    private class PendingScan(val scan: HandColorBootstrapScanResult, val gameContext: PreprocessGameContext?)

    private val pendingScans = ArrayList<PendingScan>()

    /** Keeps the accepted candidates of [scan] until a recognition answers them. */
    @Synchronized
    fun recordScan(scan: HandColorBootstrapScanResult, gameContext: PreprocessGameContext?) {
        if (scan.candidates.any { it.accepted }) {
            pendingScans.add(PendingScan(scan, gameContext))
        }
    }

    @Synchronized
    fun acknowledgeRecognitions(
        frameIndex: Long,
        timestampMs: Long,
        cards: List<PokerImageProcessor.RecognizedCard>,
    ): List<AckResult> {
        val due = pendingScans.filter { it.scan.frameIndex <= frameIndex && it.scan.timestampMs <= timestampMs }
        if (due.isEmpty()) return emptyList()
        pendingScans.removeAll(due.toSet())
        return due.flatMap { pendingScan ->
            val scan = pendingScan.scan
            scan.candidates.filter { it.accepted }.map { candidate ->
                val box = candidate.candidateBox
                val count = cards.count { card ->
                    val centerX = card.bounds.centerX * scan.frameWidth
                    val centerY = card.bounds.centerY * scan.frameHeight
                    centerX >= box.left && centerX < box.right && centerY >= box.top && centerY < box.bottom
                }
                val activated = count > 0
                if (activated) {
                    onRuleActivated(pendingScan.gameContext, candidate.ruleId)
                }
                AckResult(
                    observationId = scan.observationId,
                    ruleId = candidate.ruleId,
                    candidateRect = box,
                    mergedInferenceRect = candidate.mergedInferenceBox,
                    recognizedItemCountInCandidateRect = count,
                    activated = activated,
                    rejectReason = if (activated) null else "no_recognized_item_in_candidate",
                )
            }
        }
    }

    companion object {
        /** Default activation callback: nothing is stored. */
        @JvmStatic
        fun bootstrapHandColor(gameContext: PreprocessGameContext?, ruleId: String) = Unit
    }
}
