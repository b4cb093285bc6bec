package com.velvitix.pokerrecorder.service

import android.content.Context

/** Blocks a route whose runtime candidates all failed descriptor validation. */
object RuntimeExecutabilityGate {
    fun blockingReason(
        @Suppress("UNUSED_PARAMETER") context: Context?,
        candidates: List<ModelCenterManager.ModelRuntimeCandidate>
    ): String? {
        if (candidates.isEmpty()) return null
        // One valid candidate is enough; otherwise the first candidate's reason is reported.
        return if (candidates.all { it.descriptor?.invalidReason != null }) {
            candidates.first().descriptor?.invalidReason
        } else {
            null
        }
    }
}
